/*
 * Holds one shared record of a group-creation session: the session id, the login and the
 * SpyOptions settings. From the settings it works out which tracking regions and types are not
 * allowed. isComplete checks all seven flags, and getDisabledRegions and getDisabledTypes list the
 * missing ones in a fixed order. getErrorMessage turns those two lists into a localized message
 * through UiHelper. setSettings must be called before any of these, since each of them reads
 * settings directly.
 */
package info.vagon.group;

import info.vagon.R;
import info.vagon.model.SpyOptions;
import info.vagon.platform.UiHelper;
import info.vagon.group.create.TrackingRegion;
import info.vagon.group.create.TrackingType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents group create options
 */
public final class GroupCreateOptions {

	/**
	 * Single instance reference
	 */
	private static GroupCreateOptions instance;

	private String sessionId;

	private String login;

	private SpyOptions settings;

	/**
	 * Captured when the instance is built; getErrorMessage needs UiHelper's activity to be set at
	 * the time it runs.
	 */
	private UiHelper ui = UiHelper.getInstance();

	/**
	 * Hidden default ctor
	 */
	private GroupCreateOptions() {
		
	}

	/**
	 * Lazy method to access single instance reference
	 * @return initialized instance of group options
	 */
	public static GroupCreateOptions getInstance() {
		// The instance is created on the first call, and every later call returns that same
		// object, with the state set earlier.
		if (instance == null) {
			instance = new GroupCreateOptions();
		}
		return instance;
	}

	public void setSettings(SpyOptions settings) {
		this.settings = settings;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getLogin() {
		return login;
	}

	public SpyOptions getSettings() {
		return settings;
	}

	/**
	 * True only when every one of the seven flags is allowed; a single false flag makes it false
	 * and puts that item into one of the disabled lists.
	 */
	public boolean isComplete() {
		return settings.isRussiaAllowed() && settings.isUkraineAllowed() && settings.isUkraineRoadsAllowed() &&
		       settings.isPermanentAllowed() && settings.isOnceAllowed() && settings.isTripAllowed() && settings.isTripPlusAllowed();
	}

	public List getDisabledRegions() {
		List items = new ArrayList();
		// The order here (Ukraine, Ukraine roads, Russia) is the order in which the region names
		// appear in the error message.
		if (!settings.isUkraineAllowed()) {
			items.add(TrackingRegion.TRACKING_REGION_UKRAINE);
		}
		if (!settings.isUkraineRoadsAllowed()) {
			items.add(TrackingRegion.TRACKING_REGION_UKRAINE_ROADS);
		}
		if (!settings.isRussiaAllowed()) {
			items.add(TrackingRegion.TRACKING_REGION_RUSSIA);
		}
		return items;
	}

	/**
	 * Types are listed as permanent, once, trip and then trip plus, which is also their order in
	 * the message.
	 */
	public List getDisabledTypes() {
		List items = new ArrayList();
		if (!settings.isPermanentAllowed()) {
			items.add(TrackingType.TRACKING_TYPE_PERMANENT);
		}
		if (!settings.isOnceAllowed()) {
			items.add(TrackingType.TRACKING_TYPE_ONCE);
		}
		if (!settings.isTripAllowed()) {
			items.add(TrackingType.TRACKING_TYPE_TRIP);
		}
		if (!settings.isTripPlusAllowed()) {
			items.add(TrackingType.TRACKING_TYPE_TRIP_PLUS);
		}
		return items;
	}

	/**
	 * For example, with Russia and trip disallowed the result is the base string, then the regions
	 * string formatted with "<Russia title>, ", then the types string formatted with "<trip
	 * title>, ". Every name, the last one included, is followed by ", ". With nothing disabled,
	 * only the base string is returned.
	 */
	public String getErrorMessage() {
		StringBuilder message = new StringBuilder();
		String regionsPart = "";
		if (getDisabledRegions().size() > 0) {
			String str = "";
			for (Iterator it = getDisabledRegions().iterator(); it.hasNext();) {
				TrackingRegion reg = (TrackingRegion) it.next();
				String name = ui.getString(reg.getTitleRes());
				str += name + ", ";
			}
			// The joined names become the single argument of the format string.
			regionsPart = ui.getFormattedString(R.string.error_group_create_unaccessible_options_regions, str);
		}
		String typesPart = "";
		if (getDisabledTypes().size() > 0) {
			String str = "";
			for (Iterator it = getDisabledTypes().iterator(); it.hasNext(); ) {
				TrackingType type = (TrackingType) it.next();
				String name = ui.getString(type.getTitleRes());
				str += name + ", ";
			}
			typesPart = ui.getFormattedString(R.string.error_group_create_unaccessible_options_types, str);
		}
		message.append(ui.getString(R.string.error_group_create_unaccessible_options));
		// An empty part means that group had no disabled item, so nothing is added for it.
		if (!regionsPart.equals("")) {
			message.append(regionsPart);
		}
		if (!typesPart.equals("")) {
			message.append(typesPart);
		}
		return message.toString();
	}
}
