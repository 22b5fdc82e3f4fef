/*
 * Turns the eased share of elapsed time into a distance along the path. From the current waypoint
 * it walks forward segment by segment until that distance falls inside one, then places the entity
 * there by linear interpolation. Progress is kept across calls in waypoint and
 * waypointStartDistance, so the distance must not shrink between resets. Listeners hear the path
 * start, each segment start and finish, and the path end once finished.
 */
package unnamed;

/**
 * {@link PathModifier} moves its entity's centre along the path at an even
 * speed over its duration; waypoint i is the piece from point i to point i + 1
 * 
 * */
public class PathModifier extends EntityModifier<Entity> {

	private final Path path;
	/**
	 * The total length is computed once here, so later points added to the path do not change it.
	 */
	private final float pathLength;
	private PathModifierListener pathModifierListener;
	EaseFunction easeFunction;
	private boolean pathStarted;
	private int waypoint;
	private boolean waypointStarted;
	private float waypointStartDistance;

	public PathModifier(final float pDuration, final Path pPath) {
		duration = pDuration;
		path = pPath;
		pathLength = pPath.getLength();
	}

	public void setPathModifierListener(final PathModifierListener pPathModifierListener) {
		pathModifierListener = pPathModifierListener;
	}

	@Override
	protected void onSetValue(final Entity pItem, final float pShare) {
		if (!pathStarted) {
			pathStarted = true;
			if (pathModifierListener != null) {
				pathModifierListener.onPathStarted(this, pItem);
			}
		}
		float[] xs = path.getCoordinatesX();
		float[] ys = path.getCoordinatesY();
		// With a path length of 300, a share of 0.5 and no ease, the distance is 150.
		float distance = pathLength * (easeFunction == null ? pShare : easeFunction.getPercentage(pShare));
		while (waypoint < path.getSize() - 1) {
			if (!waypointStarted) {
				waypointStarted = true;
				if (pathModifierListener != null) {
					pathModifierListener.onPathWaypointStarted(this, pItem, waypoint);
				}
			}
			float segmentLength = path.getSegmentLength(waypoint);
			// Once finished, no interpolation happens: each remaining segment snaps to its end, so
			// the entity lands on the last point.
			if (!finished && distance < waypointStartDistance + segmentLength) {
				// For a segment spanning distances 100 to 200 and a distance of 150, t = 0.5,
				// which is the segment's midpoint.
				float t = (distance - waypointStartDistance) / segmentLength;
				pItem.setPosition(xs[waypoint] + (xs[waypoint + 1] - xs[waypoint]) * t,
						ys[waypoint] + (ys[waypoint + 1] - ys[waypoint]) * t);
				return;
			}
			// The distance has passed this segment, so the entity snaps to its end and the walk
			// moves on to the next segment.
			pItem.setPosition(xs[waypoint + 1], ys[waypoint + 1]);
			waypointStartDistance += segmentLength;
			waypointStarted = false;
			if (pathModifierListener != null) {
				pathModifierListener.onPathWaypointFinished(this, pItem, waypoint);
			}
			waypoint++;
		}
		if (finished && pathModifierListener != null) {
			pathModifierListener.onPathFinished(this, pItem);
		}
	}

	@Override
	public void reset() {
		super.reset();
		pathStarted = false;
		waypoint = 0;
		waypointStarted = false;
		// Resetting lets the path run again from its first point.
		waypointStartDistance = 0;
	}
}
