/*
 * Repeats one modifier loopCount times within a single modifier. The loop listener hears when each
 * pass starts and finishes.
 */
package unnamed;

/**
 * {@link LoopModifier} runs its modifier the given number of times, telling
 * its loop listener each loop's start and finish
 * 
 * */
public class LoopModifier extends LoopEntityModifier<Entity> {

	private final EntityModifier<Entity> modifier;
	private final int loopCount;
	private final LoopListener loopListener;
	private int loop;
	private boolean loopStarted;

	public LoopModifier(final EntityModifier<Entity> pModifier, final int pLoopCount, final LoopListener pLoopListener) {
		modifier = pModifier;
		loopCount = pLoopCount;
		loopListener = pLoopListener;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final Entity pItem) {
		float used = 0;
		// The loop lets time left over after one pass carry into the next pass in the same update.
		do {
			if (!loopStarted) {
				loopStarted = true;
				loopListener.onLoopStarted(this, loop, loopCount);
			}
			// With 0.5 s elapsed and 0.2 s needed to finish the pass, this call uses 0.2; the
			// modifier is reset, and the next call gets the remaining 0.3.
			used += modifier.onUpdate(pSecondsElapsed - used, pItem);
			if (modifier.isFinished()) {
				loopListener.onLoopFinished(this, loop, loopCount);
				loopStarted = false;
				// loop counts finished passes; reaching loopCount ends this modifier without
				// resetting the inner one.
				if (++loop == loopCount) {
					finished = true;
				} else {
					modifier.reset();
				}
			}
		} while (used < pSecondsElapsed && !finished);
		return used;
	}
}
