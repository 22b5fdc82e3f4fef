package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

/**
 * {@link RotationModifierListener} listener helps in rotating the aircraft to
 * the direction of traversal
 * <p>
 * {@link #onModifierFinished(EntityModifier, Entity)} listener called on finishing the
 * rotation
 * <p>
 * {@link #onModifierStarted(EntityModifier, Entity)} listener called on starting the
 * rotation
 * 
 * 
 * */
public final class RotationModifierListener implements ModifierListener<Entity> {

	final TouchPark park;
	final PlaneEntity aircraft;
	final Plane entity;
	final float targetAngle;

	/**
	 * {@link RotationModifierListener} listener helps in rotating the aircraft to
	 * the direction of traversal
	 * <p>
	 * {@link #onModifierFinished(EntityModifier, Entity)} listener called on finishing the
	 * rotation
	 * <p>
	 * {@link #onModifierStarted(EntityModifier, Entity)} listener called on starting the
	 * rotation
	 * 
	 * 
	 * */
	public RotationModifierListener(TouchPark park, PlaneEntity aircraft,
			Plane entity, float angle) {
		this.park = park;
		this.aircraft = aircraft;
		this.entity = entity;
		targetAngle = angle;
	}

	@Override
	public final void onModifierFinished(EntityModifier<Entity> entityModifier,
			Entity target) {
		// This lowers the counter that LevelTimerHandler compares with getMaxAircraft before
		// spawning.
		park.decrementAircraftCounter();
	}

	@Override
	public final void onModifierStarted(EntityModifier<Entity> entityModifier,
			Entity target) {
		// The shared rotation modifier is swapped for one turning from the stored angle to
		// targetAngle. targetAngle is then stored, so the next rotation starts from it.
		float oldAngle = aircraft.getOldAngle();
		// clear the previous rotation modifier
		if (park.sceneManager.rotationModifier != null) {
			entity.unregisterEntityModifier(park.sceneManager.rotationModifier);
			park.sceneManager.rotationModifier = null;
		}

		// create new rotation modifier
		park.sceneManager.rotationModifier = park.getRotationModifier(oldAngle,
				targetAngle, 0.7f);

		// register the modifier
		entity.registerEntityModifier(park.sceneManager.rotationModifier);
		aircraft.setOldAngle(targetAngle);
	}
}
