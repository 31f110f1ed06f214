package info.vagon.ui.exit;

final class ExitToastTimeout implements Runnable {
    final ExitConfirmToast owner;

    ExitToastTimeout(ExitConfirmToast owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.toast = null;
        if (owner.toast != null) {
            owner.toast.cancel();
        }

        if (owner.onExpire != null) {
            owner.onExpire.run();
        }
    }
}
