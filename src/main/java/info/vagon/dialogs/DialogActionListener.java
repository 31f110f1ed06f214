package info.vagon.dialogs;

import android.content.DialogInterface;

/**
 * Runs the dialog's action, if it has one, when its button is pressed.
 */
final class DialogActionListener implements DialogInterface.OnClickListener {

    private final Runnable action;

    DialogActionListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null action, as showMessage passes, lets the button just close the dialog.
        if (action != null) {
            action.run();
        }
    }
}
