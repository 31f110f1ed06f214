/*
 * Builds the bottom tab bar for the screen held by CurrentScreenHolder. It inflates the bar into
 * the given view's bottom frame and selects the tab whose index equals that screen's count. It
 * wires each tab so a click pushes a new screen through the shared NavigationController.
 */
package info.vagon.ui.bar;

import android.view.View;
import android.view.ViewGroup;

import info.vagon.R;
import info.vagon.platform.UiHelper;
import info.vagon.navigation.NavigationController;
import info.vagon.screen.CurrentScreenHolder;
import info.vagon.dialogs.CountSource;

/**
 * Нижняя панель навигации с вкладками категорий, поиска и настроек.
 * Выбранной отмечается вкладка текущего экрана.
 */
public final class BottomBar {
    private UiHelper environment;
    private View barView;
    /**
     * Package-private so the tab actions can push screens through owner.navigation.
     */
    NavigationController navigation;

    private CountSource tabState;

    public BottomBar(View view) {
        environment = UiHelper.getInstance();
        navigation = NavigationController.getInstance();
        tabState = CurrentScreenHolder.getInstance().getScreen();

        // With no current screen, nothing is inflated and barView stays null, so addTab, which
        // reads barView and tabState, must only run inside this check.
        if (tabState != null) {
            barView = UiHelper.getInstance().inflate(R.layout.bar_navigation);
            ViewGroup frame = (ViewGroup) view.findViewById(R.id.bottom_bar_frame);
            frame.addView(this.barView);

            // Indexes 0 to 2 are matched against getCount(); a count of 1 selects only search.
            addTab(0, R.id.tabbar_button_categories, new CategoriesTabAction(this));
            addTab(1, R.id.tabbar_button_search, new SearchTabAction(this));
            addTab(2, R.id.tabbar_button_settings, new SettingsTabAction(this));
        }
    }

    private void addTab(int tabNumber, int tabResId, Runnable clickAction) {
        View button = barView.findViewById(tabResId);
        button.setSelected(tabNumber == tabState.getCount());
        button.setOnClickListener(new TabClickListener(this, clickAction));
    }
}
