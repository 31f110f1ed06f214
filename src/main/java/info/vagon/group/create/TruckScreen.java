/*
 * Host for one carriage's detail screen: it holds the carriage and serves it to the view as
 * TruckPresenter.
 */
package info.vagon.group.create;

import info.vagon.model.Carriage;
import info.vagon.navigation.NavigationController;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.transition.AbstractTransitionHost;

import java.util.List;

/**
 * хост для экрана с информацией о трафике отдельного truck
 */
public final class TruckScreen extends AbstractTransitionHost implements TruckPresenter {
    private UiHelper uiHelper = UiHelper.getInstance();
    private NavigationController navigation = NavigationController.getInstance();
    /**
     * This field is static, so one TruckScreenView is shared by every TruckScreen; each
     * createTransition rebinds it to the current screen's carriage.
     */
    private static TruckScreenView cachedView;
    private Carriage truck;

    public TruckScreen(Carriage truck) {
        this.truck = truck;
    }

    @Override
    protected ViewProvider createTransition() {
        if (cachedView == null) {
            cachedView = new TruckScreenView(this);
        }

        // bindTruck runs every time, even for a view just built, because the constructor only sets
        // up widgets and loads no data.
        cachedView.bindTruck(this);
        return cachedView;
    }

    @Override
    public Carriage getTruckData() {
        return truck;
    }

    @Override
    public List getOperations() {
        // The operations are the carriage's stations, the same list the view draws on the map.
        return truck.getStations();
    }


}
