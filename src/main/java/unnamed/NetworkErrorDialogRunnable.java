/*
 * Shows the internet error alert with the Twitter error message over the game activity. The
 * Twitter share button posts it to the UI thread when no connection is found.
 */
package unnamed;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.game.TouchPark;

final class NetworkErrorDialogRunnable implements Runnable {
	final ShareTwitterButton button;

	NetworkErrorDialogRunnable(final ShareTwitterButton button) {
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
								R.string.twitter_error_message), false);
	}

}
