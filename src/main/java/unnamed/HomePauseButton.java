/*
 * On the finger going down, takes the pause overlay off the HUD and hands play back to the park.
 * It unregisters the overlay's five buttons, detaches the pause scene, calls createPauseScene,
 * reinstalls the park's handlers, clears transitioning and plays the ambient music again.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class HomePauseButton extends ButtonSprite {
	final TouchPark park;

	public HomePauseButton(final TouchPark parkRef, final float pX,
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
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.homeButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.resumeButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.pauseRestartButtonSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.soundOffSprite);
			park.camera.getHUD().unregisterTouchArea(park.sceneManager.soundOnSprite);
			park.camera.getHUD().detachChild(park.sceneManager.pauseScene);
			park.sceneManager.createPauseScene();
			park.setHandlers();
			TouchPark.clearTransitioning(park, false);
			park.gameUtility.playMusic(park.sceneManager.ambientMusic);
			break;
		default:
			break;
		}
		// True for every action, so move and up events are consumed as well and never reach areas
		// underneath.
		return true;
	}
}
