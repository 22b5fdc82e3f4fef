package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class SoundToggleButton extends ButtonSprite {
	final TouchPark park;

	public SoundToggleButton(final TouchPark shadow, final float pX,
			final float pY, final ButtonTextureRegion btr,
			final VertexBufferObjectManager ptr) {
		super(pX, pY, btr, ptr);
		park = shadow;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			if (!DebugFlags.soundEnabled) {
				park.sceneManager.soundOnButton.setVisible(true);
				park.sceneManager.soundOffButton.setVisible(false);
				DebugFlags.soundEnabled = true;
				PrefUtils.setPrefrence(park.getApplicationContext(),
						"sound state", true);
			} else {
				park.sceneManager.soundOnButton.setVisible(false);
				park.sceneManager.soundOffButton.setVisible(true);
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
