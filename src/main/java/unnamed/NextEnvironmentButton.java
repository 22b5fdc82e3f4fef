package unnamed;

import android.content.Intent;

import com.dordetix.aircraftparking.view.SelectEnvironmentActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

public final class NextEnvironmentButton extends ButtonSprite {
	final TouchPark park;

	public NextEnvironmentButton(final TouchPark parkRef,
			final float pX, final float pY, final ButtonTextureRegion btr,
			final VertexBufferObjectManager ptr) {
		super(pX, pY, btr, ptr);
		park = parkRef;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.menuButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.resumeButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.retryButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.soundOffButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.soundOnButton);
			park.camera.getHUD().detachChild(park.sceneManager.pausePopup);
			park.getEngine().setScene(park.sceneManager.gameScene);
			park.gameUtils.playMusic(park.sceneManager.menuMusic);
			LifeManager.setCurrentLife(park);
			Intent selectEnv = new Intent(park,
					SelectEnvironmentActivity.class);
			park.startActivity(selectEnv);
			park.finish();
			break;
		default:
			break;
		}
		TouchPark.setPaused(park, false);
		return true;
	}
}
