/*
 * Backs the create-group view. The constructor filters the TrackingType and TrackingRegion values
 * down to those GroupCreateOptions leaves enabled, and getTypes and getRegions turn those lists
 * into spinner titles with a prompt at index 0. createGroup checks the chosen spinner positions
 * against the same lists, then shows progress and starts a GroupAddTask. onViewCreated warns once
 * the view exists if the options are incomplete.
 */
package info.vagon.group.create;

import info.vagon.R;
import info.vagon.dialogs.DialogUtils;
import info.vagon.group.GroupCreateOptions;
import info.vagon.helpers.BarcodeUtils;
import info.vagon.http.CallbackBase;
import info.vagon.navigation.NavigationController;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.transition.AbstractTransitionHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a group of carriages in the regions and tracking types that the login allows.
 */
public final class GroupCreateScreen extends AbstractTransitionHost implements CreateGroupPresenter {

    UiHelper app = UiHelper.getInstance();
    NavigationController navigation = NavigationController.getInstance();
    private GroupCreateOptions options = GroupCreateOptions.getInstance();
    /**
     * What the login allows, in the order of the spinners after their leading item.
     */
    List<TrackingType> chosenTypes = new ArrayList<TrackingType>();
    /**
     * Both lists are filled only in the constructor, so they reflect the disabled sets as they
     * were when the screen was made.
     */
    List<TrackingRegion> chosenRegions = new ArrayList<TrackingRegion>();

    public GroupCreateScreen() {
        // Enum order is kept minus the disabled values, so spinner position p maps to index p - 1
        // here.
        for (TrackingType type : TrackingType.values()) {
            if (!options.getDisabledTypes().contains(type)) {
                chosenTypes.add(type);
            }
        }
        for (TrackingRegion region : TrackingRegion.values()) {
            if (!options.getDisabledRegions().contains(region)) {
                chosenRegions.add(region);
            }
        }
    }

    @Override
    protected ViewProvider createTransition() {
        return new CreateGroupView(this);
    }

    @Override
    public String getTitle() {
        return app.getString(R.string.view_group_create_title);
    }

    @Override
    public String[] getRegions() {
        // One extra slot for the prompt: with 3 allowed regions the array holds 4 titles, the
        // prompt at 0 and region i at i + 1.
        String[] titles = new String[chosenRegions.size() + 1];
        titles[0] = app.getString(R.string.view_group_create_region);
        for (int i = 0; i < chosenRegions.size(); i++) {
            titles[i + 1] = app.getString(chosenRegions.get(i).getTitleRes());
        }
        return titles;
    }

    @Override
    public String[] getTypes() {
        // Same layout as getRegions: the prompt at 0, then each allowed type shifted up by one.
        String[] titles = new String[chosenTypes.size() + 1];
        titles[0] = app.getString(R.string.view_group_create_type);
        for (int i = 0; i < chosenTypes.size(); i++) {
            titles[i + 1] = app.getString(chosenTypes.get(i).getTitleRes());
        }
        return titles;
    }

    /**
     * Tells the user what the login does not allow.
     */
    @Override
    public void onViewCreated() {
        if (!options.isComplete()) {
            DialogUtils.showMessage(options.getErrorMessage());
        }
    }

    @Override
    public List<TrackingType> getTrackingTypes() {
        return chosenTypes;
    }

    @Override
    public boolean isValidTruckNumber(String s) {
        // Length is tested first, so the EAN-8 check only sees eight-character strings; s must not
        // be null, since length() is called on it.
        return s.length() == 8 && BarcodeUtils.isValidEan8(s);
    }

    /**
     * Positions count the spinners' leading item. A view-only group is sent without a region;
     * every other type needs one.
     */
    @Override
    public void createGroup(String groupName, int regionPosition, int typePosition, List<String> truckNumbers, String destinationNumber) {
        // Position 0 is the prompt, so no type was picked.
        if (typePosition == 0) {
            DialogUtils.showMessage(app.getString(R.string.error_group_create_no_type));
            return;
        }
        // Position 2, for example, reads chosenTypes index 1; a view-only type skips the region
        // check below.
        boolean all = chosenTypes.get(typePosition - 1) == TrackingType.TRACKING_TYPE_VIEW;
        if (!all && regionPosition == 0) {
            DialogUtils.showMessage(app.getString(R.string.error_group_create_no_region));
            return;
        }
        // The task gets the raw spinner positions, prompt included, plus the view-only flag.
        CallbackBase task = new GroupAddTask(this, groupName, typePosition, all, regionPosition, truckNumbers, destinationNumber);
        // Progress is shown before onEvent so it covers the request.
        DialogUtils.showProgress();
        task.onEvent();
    }
}
