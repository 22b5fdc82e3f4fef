package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

import java.util.List;

/**
 * {@link PathWaypointListener} rotates the aircraft along its path, removes the
 * passed waypoints and updates the aircraft's line color after the last one
 * 
 * */
public final class PathWaypointListener implements PathModifierListener {

	final TouchPark park;
	final PlaneEntity aircraft;
	final float[] xCoords;
	final float[] yCoords;
	final AnimatedSpriteEntity entity;
	final List<LineShape> waypoints;
	final EntityLayer layer;

	/**
	 * {@link PathWaypointListener} rotates the aircraft along its path, removes the
	 * passed waypoints and updates the aircraft's line color after the last one
	 * 
	 * */
	public PathWaypointListener(TouchPark park, PlaneEntity aircraft,
			float[] xCoords, float[] yCoords,
			AnimatedSpriteEntity entity, List<LineShape> waypoints, EntityLayer layer) {
		
		this.park = park;
		this.aircraft = aircraft;
		this.xCoords = xCoords;
		this.yCoords = yCoords;
		this.entity = entity;
		this.waypoints = waypoints;
		this.layer = layer;
	}

	@Override
	public final void onPathFinished(PathModifier pathModifier, Entity target) {
		// -1 lies outside the indexes set in onPathWaypointStarted. The recorded coordinates are
		// cleared along with it.
		aircraft.setpWaypointIndex(-1);
		aircraft.getxCoordinates().clear();
		aircraft.getyCoordinates().clear();
	}

	@Override
	public final void onPathStarted(PathModifier pPathModifier, Entity pEntity) {
	}

	@Override
	public final void onPathWaypointFinished(PathModifier pathModifier,
			Entity target, int waypointIndex) {
		// Lines are matched to waypoints by index. Indexes at or past the list end are ignored,
		// and failures while removing a line are dropped.
		if (waypointIndex < waypoints
				.size()) {
			try{
				LineShape waypointSprite = waypoints
						.get(waypointIndex);
				park.gameUtility.detachEntity(layer, waypointSprite);
				waypointSprite.setVisible(false);
			} catch(Exception e){
			}
		}
		// Parking is attempted only at the last line, and only if the aircraft's line colour has
		// changed.
		if (waypointIndex == waypoints.size() - 1) {
			LineShape waypointSprite = waypoints
					.get(waypointIndex);
			park.gameUtility.detachEntity(layer, waypointSprite);
			waypointSprite.setVisible(false);
			if (aircraft.isLineColorChanged()) {
				TouchPark.parkPlane(park, aircraft);
			}
		}

	}

	@Override
	public final void onPathWaypointStarted(PathModifier pathModifier,
			Entity target, int pWaypointIndex) {
		aircraft.setpWaypointIndex(pWaypointIndex);
		// The heading is recomputed every rotationStep waypoints, aiming at the point rotationStep
		// ahead; for example, step 5 at index 10 aims at point 15. That point must exist in
		// xCoords.
		if (xCoords.length > park.sceneManager.rotationStep
				&& park.sceneManager.rotationStep + pWaypointIndex < xCoords.length) {
			if (pWaypointIndex % park.sceneManager.rotationStep == 0) {
				float angle = (float) OffScreenSpawner.calculateAngle(xCoords[pWaypointIndex],
						xCoords[park.sceneManager.rotationStep + pWaypointIndex],
						yCoords[pWaypointIndex],
						yCoords[park.sceneManager.rotationStep + pWaypointIndex]);

				float oldAngle = aircraft.getOldAngle();
				// A change under 5 keeps the running rotation and the stored oldAngle.
				if (Math.abs(angle - oldAngle) >= 5) {

					// rotate the aircraft towards the direction of traversal

					// clear the previous rotation modifier
					if (park.sceneManager.rotationModifier != null) {
						// The modifier slot lives on sceneManager and is shared, so the previous
						// modifier is unregistered from this entity before a new one takes the
						// slot.
						entity
								.unregisterEntityModifier(park.sceneManager.rotationModifier);
						park.sceneManager.rotationModifier = null;
					}

					// create new rotation modifier
					park.sceneManager.rotationModifier = park.getRotationModifier(
							oldAngle, angle, 0.7f);

					// register the modifier
					entity
							.registerEntityModifier(park.sceneManager.rotationModifier);

					aircraft.setOldAngle(angle);

				}

			}
		} else if(!aircraft.isLastAngleSet()) {
			// Near the path end, where no point lies rotationStep ahead, the aircraft turns once
			// toward the final point. The flag stops this from repeating.
			aircraft.setLastAngleSet(true);
			float angle = (float) OffScreenSpawner.calculateAngle(xCoords[pWaypointIndex],
					xCoords[xCoords.length-1],
					yCoords[pWaypointIndex],
					yCoords[xCoords.length-1]);

			float oldAngle = aircraft.getOldAngle();
			// clear the previous rotation modifier
			if (park.sceneManager.rotationModifier != null) {
				entity.unregisterEntityModifier(park.sceneManager.rotationModifier);
				park.sceneManager.rotationModifier = null;
			}

			// create new rotation modifier
			park.sceneManager.rotationModifier = park.getRotationModifier(
					oldAngle, angle, 0.7f);

			// register the modifier
			entity.registerEntityModifier(park.sceneManager.rotationModifier);

			aircraft.setOldAngle(angle);
		}
	}
}
