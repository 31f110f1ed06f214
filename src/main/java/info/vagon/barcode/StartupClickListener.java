/*
 * A click cancels the startup view's timer and runs its action immediately, skipping the remaining
 * wait.
 */
package info.vagon.barcode;

import android.view.View;

final class StartupClickListener implements View.OnClickListener {
	StartupClickListener(StartupView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.timer.cancel();
		owner.timer.fire();
	}

	final StartupView owner;
}
