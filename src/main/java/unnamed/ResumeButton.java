/*
 * This pause-screen button updates the stored life count and relaunches the game through the
 * restartIntent saved when the level started. It then finishes this activity.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class ResumeButton extends ButtonSprite {
	final TouchPark park;

	public ResumeButton(final TouchPark parkRef, final float pX,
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
			LifeManager.setCurrentLife(park);
			park.startActivity(park.restartIntent);
			park.finish();
			park.camera.getHUD().detachChild(park.sceneManager.pauseScene);
			break;
		default:
			break;
		}
		// Transitioning is cleared after any touch action, press or not.
		TouchPark.clearTransitioning(park, false);
		return true;
	}
}
