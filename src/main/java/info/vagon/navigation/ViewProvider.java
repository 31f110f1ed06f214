/*
 * Supplies the view the switcher animates and the keyboard listener uses.
 */
package info.vagon.navigation;

import android.view.View;

public interface ViewProvider {
    View getView();
}
