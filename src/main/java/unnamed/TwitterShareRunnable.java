/*
 * Starts a Twitter upload from the game activity. It shows the shared progress dialog as
 * non-cancelable and marks Twitter as pending. If the user is not yet logged in, it logs in with
 * the share handler; otherwise it uploads the captured image file with the level's share message.
 */
package unnamed;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

final class TwitterShareRunnable implements Runnable {
	final ShareTwitterMenuButton button;

	TwitterShareRunnable(final ShareTwitterMenuButton button) {
		this.button = button;
	}

	@Override
	public final void run() {
		TouchPark.progressDialog.setMessage("Updating to twitter...");
		TouchPark.progressDialog.setIndeterminate(false);
		TouchPark.progressDialog.setCancelable(false);
		TouchPark.progressDialog.show();
		SelectLevelActivity.twitterPending = true;
		if (!TwitterHelper.isUserLoggedAlready(button.park)) {
			TwitterHelper.loginToTwitter(button.park,
					TouchPark.getShareHandler(button.park));
		} else {
			TwitterHelper.uploadImage(button.park, GameUtility
					.getInstance().getFilePath(), button.park
					.getString(R.string.share_message_level, TouchPark.levelNumber),
					TouchPark.getShareHandler(button.park));
		}
	}
}
