/*
 * Shows the internet error alert with the tweet error message over the game activity. The Twitter
 * menu button posts it to the UI thread when no connection is found.
 */
package unnamed;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.game.TouchPark;

final class TwitterErrorDialogRunnable implements Runnable {
	final ShareTwitterMenuButton button;

	TwitterErrorDialogRunnable(final ShareTwitterMenuButton button) {
		this.button = button;
	}

	@Override
	public final void run() {
		TouchPark.getAlertHelper(button.park)
				.showAlertDialog(
						button.park,
						button.park.getResources().getString(
								R.string.InernetErrorTitle),
						button.park.getResources().getString(
								R.string.tweeterError), false);
	}
}
