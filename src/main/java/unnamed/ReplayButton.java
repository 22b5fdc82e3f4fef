/*
 * This success-overlay button replays the level. On a press it unregisters the other overlay
 * buttons, removes the overlay, switches to the game scene and resets the stored share flag. It
 * then starts a new game activity if at least one life remains. Otherwise it shows the life alert
 * and opens level selection with the current theme.
 */
package unnamed;

import android.content.Intent;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

public final class ReplayButton extends ButtonSprite {
	final TouchPark park;

	public ReplayButton(final TouchPark parkRef, final float pX,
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

			park.camera.getHUD().unregisterTouchArea(park.sceneManager.fbButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.nextLevelButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.successMenuButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.twitterButtonSprite);
			park.camera.getHUD().detachChild(park.sceneManager.gameSuccessScene);
			park.getEngine().setScene(park.sceneManager.gameScene);
			PrefUtils.setPrefrence(park, "isShareGameSuccess", false);
			// replay only while lives remain, otherwise back to level selection
			if (LifeManager.getCurrentLife(park) > 0) {
				final Intent nextLevel = new Intent(park, TouchPark.class);
				park.startActivity(nextLevel);
			} else {
				LifeManager.showToast(park,
						park.getString(R.string.LIFE_ALERT));
				final Intent selectLevelActivity = new Intent(park,
						SelectLevelActivity.class);
				selectLevelActivity.putExtra("intent_theme_key", TouchPark.theme);
				park.startActivity(selectLevelActivity);
			}
			// Finishing after either branch means the new activity replaces this one rather than
			// stacking on top of it.
			park.finish();

			break;
		default:
			break;
		}
		park.hudSetUp = false;
		return true;
	}
}
