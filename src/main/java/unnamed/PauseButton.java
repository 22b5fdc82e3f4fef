/*
 * The in-game pause button clears the active plane and removes the game's handlers on a press.
 * When sound is on it also plays the click sound and pauses the ambient music. It then pauses the
 * game.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class PauseButton extends ButtonSprite {
	final TouchPark park;

	public PauseButton(final TouchPark parkRef, final float pX,
			final float pY, final TextureRegion btr,
			final VertexBufferObjectManager ptr) {
		super(pX, pY, btr, ptr);
		park = parkRef;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// Any exception during the pause sequence is printed, and the touch is reported as
		// unhandled by returning false.
		try {
			switch (pTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				TouchPark.clearActivePlane(park, null);
				park.removeHandlers();
				if (DebugFlags.soundEnabled) {
					park.sceneManager.buttonSound.play();
					park.sceneManager.ambientMusic.pause();
				}
				TouchPark.pauseGame(park);
				return true;
			default:
				return false;
			}
		} catch (final Exception e) {

			System.out
					.println("Touch park class :: "
							+ " Exception occur at pause btn on click event "
							+ e.getMessage());
		}
		return false;
	}
}
