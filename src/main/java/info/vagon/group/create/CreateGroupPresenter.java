/*
 * Declares what the create-group form asks of its presenter: spinner lists, the tracking types
 * behind them, number validation and the final create call.
 */
package info.vagon.group.create;

import java.util.List;

public interface CreateGroupPresenter {
    String getTitle();
    String[] getRegions();
    String[] getTypes();
    void onViewCreated();
    List<TrackingType> getTrackingTypes();
    boolean isValidTruckNumber(String s);

    void createGroup(String groupName, int regionPosition, int typePosition, List<String> truckNumbers, String destinationNumber);
}
