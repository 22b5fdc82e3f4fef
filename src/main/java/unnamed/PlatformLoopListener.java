/*
 * Watches a plane's looping platform modifier. At one set loop it frees the platform, marks the
 * plane removed and removes it from the park with the flag false.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class PlatformLoopListener implements LoopListener {
	final TouchPark park;
	final Integer platform;
	final PlaneEntity plane;

	public PlatformLoopListener(final TouchPark parkRef,
			final Integer platformRef, final PlaneEntity planeRef) {
		park = parkRef;
		platform = platformRef;
		plane = planeRef;
	}

	@Override
	public final void onLoopFinished(
			final LoopEntityModifier<Entity> pEntityModifier,
			final int pLoopCount, final int pInitialLoopCount) {
		// This acts only when the loop count passed in equals exactly 5, and every other loop end
		// is ignored.
		if (pLoopCount == 5) {
			park.gameUtility.removePlatform(platform);
			plane.setRemoved(true);
			park.removeAircraft(plane,false);
		}
	}

	@Override
	public final void onLoopStarted(
			final LoopEntityModifier<Entity> pEntityModifier,
			final int pLoopCount, final int pInitialLoopCount) {
	}
}
