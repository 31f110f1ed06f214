package info.vagon.barcode;

import android.util.Log;

import info.vagon.navigation.NavigationController;
import info.vagon.navigation.ViewProvider;
import info.vagon.ui.transition.AbstractTransitionHost;

/**
 * Screen that hosts the startup view and stops its timer when it is left.
 */
public final class BarcodeScreen extends AbstractTransitionHost {
	StartupView startupView = null;
	
	@Override
	public ViewProvider createTransition() {
		// Creates a new view, and with it a new running timer, on every call.
		startupView = new StartupView();
		return startupView;
	}
	
	@Override
	public void onExit() {
		// Logs an error when this screen is still the current one while being exited.
		if(NavigationController.getInstance().current() == this) {
			Log.e("Barcode screen", "Rigth hidden!!!");
		}
		// Stops the startup timer so it cannot navigate away after this screen is gone.
		this.startupView.cancelTimer();
		
		super.onExit();
	}
}
