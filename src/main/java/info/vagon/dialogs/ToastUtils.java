/*
 * Shows a short toast with the given text on UiHelper's current activity.
 */
package info.vagon.dialogs;

import android.widget.Toast;

import info.vagon.platform.UiHelper;

public final class ToastUtils {

    public static void show(String text) {
        Toast.makeText(UiHelper.getInstance().getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
