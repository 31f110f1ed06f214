package info.vagon.dialogs;

/**
 * Receives the text of an input dialog when it is confirmed.
 */
public interface InputCallback {
    /**
     * Gets the raw text, which may be empty. It is not called when the dialog is closed with no.
     */
    void onInput(String text);
}
