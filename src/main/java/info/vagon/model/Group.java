package info.vagon.model;

import info.vagon.group.create.TrackingRegion;
import info.vagon.group.create.TrackingType;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of carriages. In the group list a row with a null name is the subtotal of its tracking
 * type.
 */
public final class Group {

	/**
	 * The id is the group's key; the tests load a group's carriages by setting only this.
	 */
	private int id;
	private String name;
	private int count;
	/**
	 * Tracking type code, as TrackingType.fromCode reads it.
	 */
	private int tp;
	private String dateCreate;
	private TrackingRegion region;
	private Zone zone;
	/**
	 * Kept apart from tp, and nothing here keeps the two in step; getMode reads only tp.
	 */
	private TrackingType trackingType;
	/**
	 * The carriages loaded so far; empty until a page is loaded.
	 */
	private List trucks = new ArrayList();

	public final int getId() {

		return id;
	}

	public final void setId(int id) {

		this.id = id;
	}

	public final String getName() {

		return name;
	}

	public final void setName(String name) {

		this.name = name;
	}

	public final int getCount() {

		return count;
	}

	public final void setCount(int count) {

		this.count = count;
	}

	public final int getTp() {

		return tp;
	}

	public final void setTp(int tp) {

		this.tp = tp;
	}

	/**
	 * 1 for a view-only group, 0 for any other.
	 */
	public final int getMode() {

		// fromCode can answer null for a code it does not know, and such a group gets 0 like every
		// type but view-only.
		return TrackingType.fromCode(tp) == TrackingType.TRACKING_TYPE_VIEW ? 1 : 0;
	}

	public final void setDateCreate(String dateCreate) {

		this.dateCreate = dateCreate;
	}

	public final TrackingRegion getRegion() {

		return region;
	}

	public final void setRegion(TrackingRegion region) {

		this.region = region;
	}

	/**
	 * Despite its name this returns the zone field, which Zone.of can derive from tp and the
	 * region.
	 */
	public final Zone getGroupType() {

		return zone;
	}

	public final void setZone(Zone zone) {

		this.zone = zone;
	}

	public final TrackingType getTrackingType() {

		return trackingType;
	}

	public final void setTrackingType(TrackingType trackingType) {

		this.trackingType = trackingType;
	}

	/**
	 * The list is stored as given, not copied, so later changes by the caller show here; null
	 * replaces the empty default.
	 */
	public final void setTrucks(List trucks) {

		this.trucks = trucks;
	}

	public final List getTrucks() {

		return trucks;
	}
}
