/*
 * This success-overlay button tears down the overlay and returns to level selection with the
 * current theme, like the level-complete button. It also zeroes the intermediate score and the
 * level stars before leaving. The touch areas it unregisters include the next-level button instead
 * of the menu button.
 */
package unnamed;

import android.content.Intent;

import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

public final class LevelResetButton extends ButtonSprite {
	final TouchPark park;

	public LevelResetButton(final TouchPark parkRef, final float pX,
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
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.nextLevelButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.twitterButtonSprite);
			park.camera.getHUD().detachChild(park.sceneManager.gameSuccessScene);
			park.getEngine().setScene(park.sceneManager.gameScene);
			park.gameUtility.playMusic(park.sceneManager.buttonSound);
			// Both counters are set to zero before level selection is started.
			DebugFlags.setIntemidiateScore(0);
			DebugFlags.setLevelStar(0);
			PrefUtils.setPrefrence(park, "isShareGameSuccess", false);
			final Intent selectLevelActivity = new Intent(park,
					SelectLevelActivity.class);
			selectLevelActivity.putExtra("intent_theme_key", TouchPark.theme);
			park.startActivity(selectLevelActivity);
			park.finish();
			break;
		default:
			break;
		}
		// This is cleared on every touch action, not only ACTION_DOWN.
		park.hudSetUp = false;
		return true;
	}
}
