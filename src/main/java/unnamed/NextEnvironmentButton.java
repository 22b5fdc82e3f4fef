/*
 * This pause-screen button leaves the game for environment selection. On a press it stops the
 * pause-menu buttons from taking touches, removes the pause overlay and switches back to the game
 * scene. It then plays the click sound, updates the stored life count, starts environment
 * selection and finishes the game activity.
 */
package unnamed;

import android.content.Intent;

import com.dordetix.aircraftparking.view.SelectEnvironmentActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

public final class NextEnvironmentButton extends ButtonSprite {
	final TouchPark park;

	public NextEnvironmentButton(final TouchPark parkRef,
			final float pX, final float pY, final TextureRegion btr,
			final VertexBufferObjectManager ptr) {
		super(pX, pY, btr, ptr);
		park = parkRef;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only ACTION_DOWN acts, but every other action is still reported as handled because the
		// method returns true.
		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.homeButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.pauseRestartButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.pauseRestartButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.soundOffSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.soundOnSprite);
			park.camera.getHUD().detachChild(park.sceneManager.pauseScene);
			park.getEngine().setScene(park.sceneManager.gameScene);
			park.gameUtility.playMusic(park.sceneManager.buttonSound);
			LifeManager.setCurrentLife(park);
			Intent selectEnv = new Intent(park,
					SelectEnvironmentActivity.class);
			park.startActivity(selectEnv);
			park.finish();
			break;
		default:
			break;
		}
		// Transitioning is cleared after any touch action, whether or not it was a press.
		TouchPark.clearTransitioning(park, false);
		return true;
	}
}
