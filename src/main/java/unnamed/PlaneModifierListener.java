/*
 * Listens for the end of a plane's modifier sequence. When the sequence finishes, the plane is
 * marked removed and removed from the park with the flag true, while the platform loop listener
 * passes false.
 */
package unnamed;

import android.util.Log;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class PlaneModifierListener implements ModifierListener {
	final TouchPark park;
	final PlaneEntity plane;

	public PlaneModifierListener(final TouchPark parkRef,
			final PlaneEntity planeRef) {
		park = parkRef;
		plane = planeRef;
	}

	@Override
	public final void onModifierFinished(
			final EntityModifier<Entity> pModifier, final Entity pItem) {
		Log.i("Plane Obserb", "sequenceEntityModifier modifier finished !!");
		plane.setRemoved(true);
		park.removeAircraft(plane,true);
	}

	@Override
	public final void onModifierStarted(
			final EntityModifier<Entity> pModifier, final Entity pItem) {
	}
}
