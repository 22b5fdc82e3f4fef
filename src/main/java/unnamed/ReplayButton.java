package unnamed;

import android.content.Intent;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

public final class ReplayButton extends ButtonSprite {
	final TouchPark park;

	public ReplayButton(final TouchPark parkRef, final float pX,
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

			park.camera.getHUD().unregisterTouchArea(park.sceneManager.shareButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.levelsButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.resetButton);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.twitterButton);
			park.camera.getHUD().detachChild(park.sceneManager.successPopup);
			park.getEngine().setScene(park.sceneManager.gameScene);
			PrefUtils.setPrefrence(park, "isShareGameSuccess", false);
			// replay only while lives remain, otherwise back to level selection
			if (LifeManager.getCurrentLife(park) > 0) {
				final Intent nextLevel = new Intent(park, TouchPark.class);
				park.startActivity(nextLevel);
			} else {
				LifeManager.ting(park,
						park.getString(R.string.LIFE_ALERT));
				final Intent selectLevelActivity = new Intent(park,
						SelectLevelActivity.class);
				selectLevelActivity.putExtra("intent_theme_key", TouchPark.currentTheme);
				park.startActivity(selectLevelActivity);
			}
			park.finish();

			break;
		default:
			break;
		}
		park.popupShown = false;
		return true;
	}
}
