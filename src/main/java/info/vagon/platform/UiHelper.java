/*
 * Shared accessor that resolves layouts, resources, strings and screen metrics through the single
 * Activity passed to setActivity. Every method except setActivity, clearActivity and getActivity
 * dereferences that activity, so they need setActivity first and fail after clearActivity.
 * goToMain further needs the activity to be a UIMain.
 */
package info.vagon.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import info.vagon.UIMain;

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

    public int dpToPx(float dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; for example, 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, which is 5 px.
        return (int) (dp * density + 0.5f);
    }

    public View inflate(int id) {
        return activity.getLayoutInflater().inflate(id, null);
    }

    public Drawable getDrawable(int id) {
        return activity.getResources().getDrawable(id);
    }

    public int getColor(int id) {
        return activity.getResources().getColor(id);
    }

    public String getFormattedString(int id, Object... args) {
        // The args fill the placeholders of the string resource, in order.
        return activity.getString(id, args);
    }

    public String getString(int id) {
        return activity.getString(id);
    }

    public void goToMain() {
        UIMain ui = (UIMain) activity;
        ui.showMainScreen();
    }

    public Activity getActivity() {
        return activity;
    }
}
