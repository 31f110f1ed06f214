package info.vagon;

/**
 * Runs when the exit toast times out, so the next back shows it again.
 */
final class ExitTimeoutAction implements Runnable {
    /**
     * The activity whose exitToast field this clears, which is why that field has package access.
     */
    final UIMain owner;

    ExitTimeoutAction(UIMain owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A null toast is what onBackPressed tests, so a later root back shows a new toast instead
        // of finishing.
        owner.exitToast = null;
    }
}
