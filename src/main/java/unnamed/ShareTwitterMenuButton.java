package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class ShareTwitterMenuButton extends ButtonSprite {
	final TouchPark park;

	public ShareTwitterMenuButton(final TouchPark parkRef, final float pX,
			final float pY, final ButtonTextureRegion btr,
			final VertexBufferObjectManager ptr) {
		super(pX, pY, btr, ptr);
		park = parkRef;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.replayButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.shareButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.resetButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.levelsButton);
			if (park.connectionDetector.isConnectingToInternet()) {
				park.camera.getHUD().detachChild(park.sceneManager.successPopup);
				park.getEngine().setScene(park.sceneManager.gameScene);
				park.gameUtils.playMusic(park.sceneManager.menuMusic);
				park.runOnUiThread(new TwitterShareRunnable(this));
			} else {
				park.camera.getHUD().registerTouchArea(park.sceneManager.replayButton);
				park.camera.getHUD().registerTouchArea(park.sceneManager.shareButton);
				park.camera.getHUD().registerTouchArea(park.sceneManager.resetButton);
				park.camera.getHUD().registerTouchArea(park.sceneManager.levelsButton);
				park.runOnUiThread(new TwitterErrorDialogRunnable(this));
			}
			break;
		default:
			break;
		}
		park.popupShown = false;
		return true;
	}

}
