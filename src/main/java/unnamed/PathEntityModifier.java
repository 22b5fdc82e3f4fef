/*
 * Wraps a PathModifier, gives it an easing, and forwards updates and resets to it.
 */
package unnamed;

/**
 * {@link PathEntityModifier} runs a path modifier with an easing
 * 
 * */
public class PathEntityModifier extends EntityModifier<Entity> {

	private final PathModifier pathModifier;

	public PathEntityModifier(final EaseFunction pEaseFunction, final PathModifier pPathModifier) {
		pathModifier = pPathModifier;
		// The ease is written straight into the path modifier, where it shapes the share turned
		// into a distance.
		pathModifier.easeFunction = pEaseFunction;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final Entity pItem) {
		float used = pathModifier.onUpdate(pSecondsElapsed, pItem);
		// Copies the inner modifier's finished state, so the wrapper ends when the path does.
		finished = pathModifier.isFinished();
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		// Both resets are needed: one clears the wrapper's state, the other the path's waypoint
		// progress.
		pathModifier.reset();
	}
}
