package unnamed;

/**
 * {@link PathModifierListener} hears a path modifier start, reach each
 * waypoint (the start of each piece of the path) and finish
 * 
 * */
public interface PathModifierListener {

	void onPathStarted(PathModifier pPathModifier, Entity pEntity);

	void onPathWaypointStarted(PathModifier pPathModifier, Entity pEntity, int pWaypointIndex);

	void onPathWaypointFinished(PathModifier pPathModifier, Entity pEntity, int pWaypointIndex);

	void onPathFinished(PathModifier pPathModifier, Entity pEntity);
}
