package info.vagon.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import info.vagon.UIMain;

/**
 * Resource and layout access through the current activity. Every method except the activity
 * setters throws if no activity is set.
 */
public final class UiHelper {

    private static UiHelper instance;
    
    private Activity activity;

    public static UiHelper getInstance() {
        if (instance == null) {
            instance = new UiHelper();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void clearActivity() {
        this.activity = null;
    }

    public Context getAppContext() {
        return activity.getApplicationContext();
    }

    public float getScreenWidth() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public float getScreenHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 1.5 gives 15.5, which truncates to 15.
     */
    public int dpToPx(float dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Inflates without a parent, so layout params from the root element are not applied.
     */
    public View inflate2(int i) {
        View view = activity.getLayoutInflater().inflate(i, null);
        return view;
    }

    public Drawable getDrawable2(int id) {
        Drawable d = activity.getResources().getDrawable(id);
        return d;
    }

    public int getColor2(int i) {
        return activity.getResources().getColor(i);
    }

    public String getFormattedString(int id, Object... args) {
        String text = activity.getString(id, args);
        return text;
    }

    public String getString(int i) {
        return activity.getString(i);
    }

    /**
     * The current activity must be a UIMain, or the cast fails.
     */
    public void goToMain() {
        UIMain ui = (UIMain) activity;
        ui.showMainScreen();
    }

    public Activity getActivity() {
        return activity;
    }
}
