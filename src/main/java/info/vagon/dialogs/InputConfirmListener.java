package info.vagon.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Hands the typed text to the callback when the input dialog is confirmed.
 */
final class InputConfirmListener implements DialogInterface.OnClickListener {

    private final EditText input;
    private final InputCallback callback;

    InputConfirmListener(EditText input, InputCallback callback) {
        this.input = input;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read when the button is pressed, so it is what was last typed. The callback
        // must not be null.
        callback.onInput(input.getText().toString());
    }
}
