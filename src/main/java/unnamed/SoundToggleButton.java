/*
 * Toggles game sound on each press. The global sound flag flips, the matching on or off icon is
 * shown while the other is hidden, and the new state is saved under the "sound state" preference
 * through the application context.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class SoundToggleButton extends ButtonSprite {
	final TouchPark park;

	public SoundToggleButton(final TouchPark parkRef, final float pX,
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
			// The branch depends only on the current global flag, so a press while sound is off
			// turns it on, and the icons and preference follow it.
			if (!DebugFlags.soundEnabled) {
				park.sceneManager.soundOnSprite.setVisible(true);
				park.sceneManager.soundOffSprite.setVisible(false);
				DebugFlags.soundEnabled = true;
				PrefUtils.setPrefrence(park.getApplicationContext(),
						"sound state", true);
			} else {
				park.sceneManager.soundOnSprite.setVisible(false);
				park.sceneManager.soundOffSprite.setVisible(true);
				DebugFlags.soundEnabled = false;
				PrefUtils.setPrefrence(park.getApplicationContext(),
						"sound state", false);
			}
			break;

		default:
			break;
		}
		return true;
	}
}
