/*
 * Builds a NewGroup from the values picked on GroupCreateScreen and sends it with
 * CarriageRequests.addCarriagesToGroup; GroupAddCallback receives the reply.
 */
package info.vagon.group.create;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.entity.NewGroup;
import info.vagon.http.CallbackBase;

import java.util.List;

/**
 * Добавляем новый truck в группу
*/
final class GroupAddTask extends CallbackBase {
    private final String title;
    private final int typeIndex;
    private final boolean all;
    private final int regionIndex;
    private final List children;
    private final String destination;
    protected final GroupCreateScreen screen;

    GroupAddTask(
        GroupCreateScreen screen, String title, int typeIndex, boolean all, int regionIndex,
        List children, String destination
    ) {
        this.screen = screen;
        this.title = title;
        this.typeIndex = typeIndex;
        this.all = all;
        this.regionIndex = regionIndex;
        this.children = children;
        this.destination = destination;
    }

    @Override
    public void onEvent() {
        final GroupAddCallback callback = new GroupAddCallback(this);
        
        final NewGroup group = new NewGroup();
        group.setTitle(title);
        // typeIndex is one-based against chosenTypes: typeIndex 1 picks element 0. It must
        // therefore lie between 1 and the list size, or get throws.
        group.setType(
            screen.chosenTypes.get(typeIndex - 1).apiName
        );
        // The region code is sent only when all is false and the one-based regionIndex falls
        // inside chosenRegions. With 3 regions, regionIndex 4 or all set to true leaves the code
        // unset.
        if (!all && regionIndex - 1 < screen.chosenRegions.size()) {
            group.setCode(screen.chosenRegions.get(regionIndex - 1).code);
        }
        group.setChildren(children);
        group.setDestination(destination);
        // The callback holds this task so that its handler can reach screen.
        CarriageRequests.addCarriagesToGroup(callback, asReceiver(), group);
    }


}
