package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class ShareTwitterButton extends ButtonSprite {
	final TouchPark park;

	public ShareTwitterButton(final TouchPark activity, final float pX,
			final float pY, final ButtonTextureRegion btr,
			final VertexBufferObjectManager ptr) {
		super(pX, pY, btr, ptr);
		park = activity;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.replayButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.twitterButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.resetButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.levelsButton);

			if (park.connectionDetector.isConnectingToInternet()) {
				park.runOnUiThread(new TwitterPostRunnable(this));

			} else {
				park.camera.getHUD().registerTouchArea(park.sceneManager.replayButton);
				park.camera.getHUD().registerTouchArea(park.sceneManager.twitterButton);
				park.camera.getHUD().registerTouchArea(park.sceneManager.resetButton);
				park.camera.getHUD().registerTouchArea(park.sceneManager.levelsButton);
				park.runOnUiThread(new NetworkErrorDialogRunnable(this));
			}

			break;

		default:
			break;
		}
		park.popupShown = false;
		return true;
	}
}
