package info.vagon.group.create;

import android.content.DialogInterface;

/**
 * Yes to removing the group shown in the truck list.
 */
final class RemoveGroupClickListener implements DialogInterface.OnClickListener {
    final TruckListScreen screen;

    RemoveGroupClickListener(TruckListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Goes through the static TruckListScreen.removeGroup, with the screen this listener was
        // made for.
        TruckListScreen.removeGroup(screen);
    }
}
