/*
 * Runs when the exit toast's delay ends, hides the toast if it is still set, then runs the expire
 * action.
 */
package info.vagon.ui.exit;

final class ExitToastTimeout implements Runnable {
    final ExitConfirmToast owner;

    ExitToastTimeout(ExitConfirmToast owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.toast != null) {
            owner.toast.cancel();
        }
        owner.toast = null;

        // cancel() clears onExpire, so a cancelled prompt expires without running it.
        if (owner.onExpire != null) {
            owner.onExpire.run();
        }
    }
}
