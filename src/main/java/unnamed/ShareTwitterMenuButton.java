/*
 * This is a second Twitter share button for the success overlay. A press unregisters four overlay
 * buttons. When connected, it removes the overlay, returns to the game scene, plays the click
 * sound and posts the upload step to the UI thread. When offline, it registers those four buttons
 * again and posts the Twitter error dialog.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class ShareTwitterMenuButton extends ButtonSprite {
	final TouchPark park;

	public ShareTwitterMenuButton(final TouchPark parkRef, final float pX,
			final float pY, final TextureRegion btr,
			final VertexBufferObjectManager ptr) {
		super(pX, pY, btr, ptr);
		park = parkRef;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.restartBtnSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.fbButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.successMenuButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.nextLevelButtonSprite);
			// The overlay is torn down only once a connection is confirmed, so the offline branch
			// leaves it in place for another try.
			if (park.networkChecker.isConnectingToInternet()) {
				park.camera.getHUD().detachChild(park.sceneManager.gameSuccessScene);
				park.getEngine().setScene(park.sceneManager.gameScene);
				park.gameUtility.playMusic(park.sceneManager.buttonSound);
				park.runOnUiThread(new TwitterShareRunnable(this));
			} else {
				park.camera.getHUD().registerTouchArea(park.sceneManager.restartBtnSprite);
				park.camera.getHUD().registerTouchArea(park.sceneManager.fbButtonSprite);
				park.camera.getHUD().registerTouchArea(park.sceneManager.successMenuButtonSprite);
				park.camera.getHUD().registerTouchArea(park.sceneManager.nextLevelButtonSprite);
				park.runOnUiThread(new TwitterErrorDialogRunnable(this));
			}
			break;
		default:
			break;
		}
		park.hudSetUp = false;
		return true;
	}

}
