package info.vagon.ui.exit;

import android.content.Context;
import android.widget.Toast;

import info.vagon.R;
import info.vagon.threading.MainHandler;

/**
 * Показывает сообщение и запускает таймер на определённое время.
 * Таймер в случае истечения запускает заданное действие. В течение времени, пока
 * тайо не истёк пользователь может вызвать повторно экран выхода и тогда таймер
 * отменится.
 */
public final class ExitConfirmToast {

    private Context context;
    private int timeoutMs = 0;
    private int messageResId;
    Toast toast;
    Runnable onExpire;

    /**
     * The toast is shown and the timeout is posted as soon as the object is built. The timeout is
     * 3000 ms.
     */
    private ExitConfirmToast(Context context) {
        this.context = context;
        this.messageResId = R.string.press_back_again_to_exit;
        this.timeoutMs = 3000;
        toast = Toast.makeText(this.context, messageResId, Toast.LENGTH_LONG);
        toast.show();
        MainHandler.getHandler().postDelayed(
                new ExitToastTimeout(this), timeoutMs);
    }

    public ExitConfirmToast(Context context, Runnable onExpire) {
        this(context);
        // onExpire is set after the delayed post, which is fine because the post cannot run before
        // this constructor returns on the main thread.
        this.onExpire = onExpire;
    }

    /**
     * Cancelling clears onExpire, so the posted timeout still runs but does nothing. Repeated
     * calls have no further effect.
     */
    public final void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
            onExpire = null;
        }
    }
}
