/*
 * Builds and shows alert, progress and input dialogs on whatever activity UiHelper holds at the
 * moment of the call. Every builder and the progress dialog take that activity, so it must be set
 * first, as UIMain does in onCreate before the first screen is pushed. Button actions are wrapped
 * in DialogActionListener or InputConfirmListener, so a null action just closes the dialog.
 */
package info.vagon.dialogs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.InputType;
import android.widget.EditText;

import info.vagon.R;
import info.vagon.platform.UiHelper;

/**
 * Dialogs shown on the current activity of UiHelper. One progress dialog at a time.
 */
public final class DialogUtils {

    /**
     * Null when no progress dialog is open; a second showProgress before hideProgress keeps the
     * open one, so a single hide then closes it.
     */
    private static ProgressDialog progress;

    private static UiHelper ui() {
        return UiHelper.getInstance();
    }

    public static AlertDialog.Builder createBuilder() {
        return new AlertDialog.Builder(ui().getActivity());
    }

    public static void showProgress() {
        if (progress == null) {
            progress = ProgressDialog.show(ui().getActivity(), null, ui().getString(R.string.progress_message));
        }
    }

    public static void hideProgress() {
        if (progress != null) {
            progress.dismiss();
            // Clearing the field lets the next showProgress open a new dialog; calling
            // hideProgress with nothing shown does nothing.
            progress = null;
        }
    }

    public static void showMessage(String message) {
        // A null callback gives an OK button that only closes the dialog, because
        // DialogActionListener skips a null action.
        showMessageWithCallback(message, null);
    }

    /**
     * The callback, when not null, runs on OK.
     */
    public static void showMessageWithCallback(String message, Runnable callback) {
        createBuilder()
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogActionListener(callback))
                .create()
                .show();
    }

    /**
     * The action runs on yes; no just closes the dialog.
     */
    public static void showMessageWithAction(String message, Runnable action) {
        createBuilder()
                .setMessage(message)
                .setPositiveButton(ui().getString(R.string.yes), new DialogActionListener(action))
                .setNegativeButton(ui().getString(R.string.no), null)
                .create()
                .show();
    }

    /**
     * OK has no listener here, so pressing it only closes the titled error dialog.
     */
    public static void showInitError(String message) {
        createBuilder()
                .setTitle(ui().getString(R.string.error_title))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    /**
     * Reads the connection message from resources and shows it through the same titled error
     * dialog.
     */
    public static void showConnectionError() {
        showInitError(ui().getString(R.string.error_connection));
    }

    /**
     * Asks for a number; OK hands the typed text to the callback.
     */
    public static void showInputDialog(String title, InputCallback callback) {
        EditText input = new EditText(ui().getActivity());
        // Only the numeric keyboard is offered, yet the callback still gets a string, which is
        // empty if OK is pressed with nothing typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        createBuilder()
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new InputConfirmListener(input, callback))
                .setNegativeButton(ui().getString(R.string.no), null)
                .create()
                .show();
    }
}
