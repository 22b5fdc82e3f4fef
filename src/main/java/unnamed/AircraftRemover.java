package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

/**
 * {@link AircraftRemover} clears the entity modifier, update handlers of an
 * aircraft and detach it from the scene
 * 
 * */
public final class AircraftRemover implements Runnable {

	final TouchPark park;
	final Plane aircraft;

	/**
	 * {@link AircraftRemover} clears the entity modifier, update handlers of an
	 * aircraft and detach it from the scene
	 * 
	 * */
	public AircraftRemover(TouchPark park, Plane e) {
		this.park = park;
		aircraft = e;
	}

	/**
	 * on run this will remove the aircraft from the scene. before removing,
	 * remove entity modifier, update handler and then detach it
	 * 
	 * */
	@Override
	public final void run() {
		// Order: hide, stop entity modifiers and update handlers, reset, then detach. Any
		// exception is only logged to stderr, so a failed step leaves the aircraft partly cleaned
		// up.
		try {
			aircraft.setVisible(false);
			aircraft.clearEntityModifiers();
			aircraft.clearUpdateHandlers();
			aircraft.reset();
			park.gameUtility.detachEntity(aircraft);
		} catch (Exception e) {
			System.err
					.println("Touch park class ::  removeAircraft from main scene .."
							+ e.getMessage());
		}
	}
}
