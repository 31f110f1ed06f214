/*
 * Base for the UI tests. Before each test it clears the app's static singletons, starts the rail
 * service from the XML data on a free local port, points CarriageRequests at it and builds UIMain
 * through Robolectric. Tests then drive the main looper by hand: waitUntil, screen and message
 * idle the simulated clock in small steps while HTTP replies arrive on other threads. The view
 * helpers read the current screen of NavigationController and the newest dialog Robolectric
 * recorded, so a test waits for a screen or dialog before reading it.
 */
package info.vagon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.navigation.NavigableScreen;
import info.vagon.navigation.NavigationController;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import railservice.RailService;

/**
 * Starts the app's activity against a fresh stand-in rail service, as a user would, and drives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class)
public abstract class AppHarness {

    protected HttpServer server;
    protected UIMain activity;
    protected long createdAt;

    /**
     * Order matters here. The statics are cleared before the activity exists, so it builds new
     * ones. The server address is set before the activity is built. createdAt is read just before
     * the build, so StartTest measures the splash from the activity's start.
     */
    @Before
    public void startApp() throws Exception {
        // The app keeps its state in singletons; a test starts from a new app.
        setStatic("info.vagon.navigation.NavigationController", "instance", null);
        setStatic("info.vagon.screen.CurrentScreenHolder", "instance", null);
        setStatic("info.vagon.group.GroupCreateOptions", "instance", null);
        setStatic("info.vagon.group.create.TruckScreen", "cachedView", null);
        setStatic("info.vagon.group.create.GroupListScreen", "loadedFor", null);
        setStatic("info.vagon.dialogs.DialogUtils", "progress", null);
        // MainHandler is cleared as well, so the handler is bound anew during this test.
        setStatic("info.vagon.threading.MainHandler", "handler", null);
        // Port 0 lets the system choose a free port, and the port actually bound is read back on
        // the next line.
        server = RailService.start("127.0.0.1", 0, Paths.get("stubs/rail-service/rail-data.xml"));
        CarriageRequests.setServer("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        createdAt = SystemClock.uptimeMillis();
        activity = Robolectric.buildActivity(UIMain.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        // This throws if the class or field is not found, so a renamed singleton field fails every
        // test during setup.
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Runs the UI thread, its clock moving on, until the condition holds.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 15 seconds of wall time, not of the simulated clock, because replies
        // come from a real server on other threads.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each pass moves the looper clock 50 ms and runs what was posted, then sleeps 5 ms of
            // real time so the HTTP threads can progress.
            idle(50);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static NavigableScreen current() {
        return NavigationController.getInstance().current();
    }

    protected static <T> T screen(Class<T> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(current()));
        // the request that follows a screen change is answered too
        waitUntil("progress gone", () -> !progressShowing());
        return type.cast(current());
    }

    protected static View view(int id) {
        // Looks only inside the current screen's view tree, so an id that belongs to another
        // screen gives null.
        return current().getViewProvider().getView().findViewById(id);
    }

    protected static void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected static boolean progressShowing() {
        // Only the newest dialog is checked, so an older progress dialog no longer counts once any
        // later dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof android.app.ProgressDialog && dialog.isShowing();
    }

    /**
     * The message of the newest alert once the progress dialog is gone.
     */
    protected static String message() {
        waitUntil("a message", () -> !progressShowing() && ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // String.valueOf turns a null message into the text "null" instead of throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    protected static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // The short idle lets the work the click posted to the main looper run before the test
        // goes on.
        idle(10);
    }

    /**
     * The texts of a view and all views inside it, one per line.
     */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty TextView, an EditText included, shows its hint in brackets. For example, an
            // empty login field with the hint Login adds "[Login]\n".
            out.append(text.length() > 0 ? text : "[" + ((TextView) view).getHint() + "]").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Lets the splash time out, then signs in.
     */
    protected void login(String login, String password) {
        // The splash gives way just after 2000 ms of the clock, so 2100 ms gets past it.
        idle(2100);
        screen(info.vagon.group.create.LoginScreen.class);
        type(R.id.view_login_login_edittext, login);
        type(R.id.view_login_password_edittext, password);
        view(R.id.view_login_enter_button).performClick();
    }
}
