/*
 * When fired, clears the navigation stack, pushes the login screen and switches to the main UI;
 * the click listener also calls fire directly after cancelling.
 */
package info.vagon.barcode;

import info.vagon.group.create.LoginScreen;
import info.vagon.platform.UiHelper;
import info.vagon.navigation.NavigationController;
import info.vagon.threading.RepeatingTimer;

final class StartupTimer extends RepeatingTimer {
	public StartupTimer(StartupView owner) {
		super(2000L, 100L);
		this.owner = owner;
	}        	

	@Override
	public void fire() {
		NavigationController.getInstance().reset();
		NavigationController.getInstance().push(new LoginScreen());
		UiHelper.getInstance().goToMain();
	}							
	
	final StartupView owner;
}
