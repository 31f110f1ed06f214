package info.vagon.barcode;

import android.view.View;

import info.vagon.R;
import info.vagon.platform.UiHelper;
import info.vagon.navigation.ViewProvider;

/**
 * Startup view that moves on to the login screen once its timer fires or it is clicked.
 */
public final class StartupView implements ViewProvider {
	/**
	 * Inflates the startup layout and starts the timer
	 */
	public StartupView() {
		// The timer is started at construction, so the two-second countdown begins as soon as the
		// view exists.
		rootView = UiHelper.getInstance().inflate(R.layout.view_startup);
		rootView.setOnClickListener(new StartupClickListener(this));
		timer = new StartupTimer(this);
		timer.start();
	}

	@Override
	public View getView() {
		return rootView;
	}
	
	private View rootView = null;
	StartupTimer timer = null; 
	
	/**
	 * Called by the hosting screen on exit; the timer is created in the constructor, so it is
	 * never null here.
	 */
	public void cancelTimer() {
		timer.cancel();
	}
}
