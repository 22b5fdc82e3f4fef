/*
 * This success-overlay button starts a Twitter post. A press first unregisters four overlay
 * buttons, so they take no touches while the post starts. With an internet connection it posts the
 * share step to the UI thread. Otherwise it registers the same four buttons again and posts the
 * network error dialog.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class ShareTwitterButton extends ButtonSprite {
	final TouchPark park;

	public ShareTwitterButton(final TouchPark activity, final float pX,
			final float pY, final TextureRegion btr,
			final VertexBufferObjectManager ptr) {
		super(pX, pY, btr, ptr);
		park = activity;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.restartBtnSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.twitterButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.successMenuButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.nextLevelButtonSprite);

			if (park.networkChecker.isConnectingToInternet()) {
				park.runOnUiThread(new TwitterPostRunnable(this));

			} else {
				// Registering exactly the buttons removed above puts the overlay back in the state
				// it had before the press.
				park.camera.getHUD().registerTouchArea(park.sceneManager.restartBtnSprite);
				park.camera.getHUD().registerTouchArea(park.sceneManager.twitterButtonSprite);
				park.camera.getHUD().registerTouchArea(park.sceneManager.successMenuButtonSprite);
				park.camera.getHUD().registerTouchArea(park.sceneManager.nextLevelButtonSprite);
				park.runOnUiThread(new NetworkErrorDialogRunnable(this));
			}

			break;

		default:
			break;
		}
		park.hudSetUp = false;
		return true;
	}
}
