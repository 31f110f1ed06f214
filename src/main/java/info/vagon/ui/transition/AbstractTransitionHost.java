package info.vagon.ui.transition;

import info.vagon.navigation.NavigableScreen;
import info.vagon.navigation.ViewProvider;

/**
 * Базовый класса для экранов, в которых хранится и создаётся механизм перехода между разными
 * контролами (view provider'ами)
 */
public abstract class AbstractTransitionHost implements NavigableScreen {
    /**
     * The provider exists only between onEnter and onExit, and getViewProvider returns null
     * outside that span.
     */
    private ViewProvider transition;

    @Override
    public void onEnter() {
        // A new provider is built on every entry and is not reused from an earlier visit.
        transition = createTransition();
    }

    @Override
    public void onExit() {
        transition = null;
    }

    @Override
    public final ViewProvider getViewProvider() {
        return transition;
    }

    /**
     * создание механизма перехода между контролами
     */
    protected abstract ViewProvider createTransition();
}
