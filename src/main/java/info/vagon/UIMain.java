package info.vagon;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ViewSwitcher;

import info.vagon.barcode.BarcodeScreen;
import info.vagon.carriage.api.CarriageRequests;
import info.vagon.http.EmptyCallback;
import info.vagon.http.HttpRequests;
import info.vagon.navigation.KeyboardHidingListener;
import info.vagon.navigation.NavigationController;
import info.vagon.platform.PlatformInfo;
import info.vagon.platform.UiHelper;
import info.vagon.screen.CurrentScreenHolder;
import info.vagon.screen.WaitDecorator;
import info.vagon.ui.exit.ExitConfirmToast;
import info.vagon.ui.transition.ToggleView;
import info.vagon.ui.transition.ViewSwitchTransition;

/**
 * The only activity: sets up the platform, the navigation and the HTTP layer, then shows the
 * splash screen, which gives way to the login screen.
 */
public final class UIMain extends Activity {

    /**
     * The navigation holds its listeners weakly, so the activity keeps them.
     */
    private KeyboardHidingListener keyboardListener;
    /**
     * Kept in a field for the same reason as keyboardListener.
     */
    private ToggleView overlay;
    /**
     * Non-null only while the exit toast shows. It has package access so ExitTimeoutAction can
     * clear it.
     */
    ExitConfirmToast exitToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Set first, so everything built below already has the screen size and the activity.
        PlatformInfo.init(metrics.widthPixels, metrics.heightPixels, getApplication());
        UiHelper.getInstance().setActivity(this);
        // The splash covers the whole screen until showMainScreen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);

        NavigationController navigation = NavigationController.getInstance();
        ViewSwitcher switcher = (ViewSwitcher) findViewById(R.id.main_switcher);
        // The switcher must be in place before the first push below.
        navigation.setSwitcher(new WaitDecorator(ViewSwitchTransition.create(switcher)));
        keyboardListener = new KeyboardHidingListener();
        overlay = new ToggleView(findViewById(R.id.main_overlay));
        navigation.addListener(keyboardListener);
        navigation.addListener(CurrentScreenHolder.getInstance());
        navigation.addListener(overlay);
        // Set before the first screen is pushed, so any carriage request from it already has an
        // executor.
        CarriageRequests.setExecutor(new HttpRequests(new EmptyCallback()));

        // Pushed last, once the switcher, the listeners and the executor exist.
        navigation.push(new BarcodeScreen());
    }

    /**
     * Called once the splash has given way to the login screen.
     */
    public void showMainScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Goes back a screen; on a root screen the first back asks for a second one, which closes the
     * app while the toast shows.
     */
    @Override
    public void onBackPressed() {
        NavigationController navigation = NavigationController.getInstance();
        // Above a root screen back only pops, and the exit toast is never involved.
        if (navigation.canGoBack()) {
            navigation.pop();
        } else if (exitToast != null) {
            // Cancelled so the toast does not stay on screen after the activity finishes.
            exitToast.cancel();
            finish();
        } else {
            // The toast's timeout runs ExitTimeoutAction, which sets this field back to null.
            exitToast = new ExitConfirmToast(this, new ExitTimeoutAction(this));
        }
    }
}
