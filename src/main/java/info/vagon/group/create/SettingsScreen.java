/*
 * Host for the settings screen: it builds SettingsView with itself as presenter and reports a
 * count of 2 through CountSource.
 */
package info.vagon.group.create;

import info.vagon.dialogs.CountSource;
import info.vagon.navigation.NavigationController;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.transition.AbstractTransitionHost;

public final class SettingsScreen extends AbstractTransitionHost implements CountSource, SettingsPresenter {

    private NavigationController navigation = NavigationController.getInstance();
    private UiHelper uiHelper = UiHelper.getInstance();

    @Override
    protected ViewProvider createTransition() {
        return new SettingsView(this);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
