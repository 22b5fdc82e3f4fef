/*
 * Runs its modifiers one after another in array order. When one finishes, the time it did not use
 * passes to the next in the same update.
 */
package unnamed;

/**
 * {@link SequenceModifier} runs its modifiers one after the other
 * 
 * */
public class SequenceModifier extends EntityModifier<Entity> {

	private final EntityModifier<Entity>[] modifiers;
	/**
	 * Index of the running modifier; it equals modifiers.length once all of them have finished.
	 */
	private int current;

	@SafeVarargs
	public SequenceModifier(final EntityModifier<Entity>... pModifiers) {
		modifiers = pModifiers;
	}

	@SafeVarargs
	public SequenceModifier(final EntityModifierListener pModifierListener, final EntityModifier<Entity>... pModifiers) {
		this(pModifiers);
		addModifierListener(pModifierListener);
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final Entity pItem) {
		float used = 0;
		do {
			// With 0.3 s elapsed and 0.1 s left on the first modifier, it uses 0.1, current moves
			// on, and the second gets 0.2.
			used += modifiers[current].onUpdate(pSecondsElapsed - used, pItem);
			if (modifiers[current].isFinished() && ++current == modifiers.length) {
				finished = true;
			}
		} while (used < pSecondsElapsed && !finished);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		// Resets each child as well, so the whole sequence replays from the start.
		current = 0;
		for (EntityModifier<Entity> modifier : modifiers) {
			modifier.reset();
		}
	}
}
