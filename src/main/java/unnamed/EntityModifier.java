package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link EntityModifier} changes its entity over engine time and tells its
 * listeners when it starts and finishes. A timed modifier sets the entity for
 * the share of its duration that has passed; sequences and loops run others.
 * 
 * */
public abstract class EntityModifier<T extends Entity> {

	private final List<EntityModifierListener> modifierListeners = new ArrayList<EntityModifierListener>();
	boolean autoUnregister = true;
	protected float duration;
	protected float secondsElapsed;
	protected boolean finished;
	private boolean started;

	/** @return the seconds of pSecondsElapsed this modifier used */
	@SuppressWarnings("unchecked")
	public float onUpdate(final float pSecondsElapsed, final Entity pItem) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			for (EntityModifierListener listener : modifierListeners) {
				listener.onModifierStarted((EntityModifier<Entity>) this, pItem);
			}
		}
		float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (finished) {
			for (EntityModifierListener listener : modifierListeners) {
				listener.onModifierFinished((EntityModifier<Entity>) this, pItem);
			}
		}
		return used;
	}

	protected float onManagedUpdate(final float pSecondsElapsed, final Entity pItem) {
		float used = Math.min(pSecondsElapsed, duration - secondsElapsed);
		secondsElapsed += used;
		finished = secondsElapsed >= duration;
		onSetValue(pItem, duration == 0 ? 1 : secondsElapsed / duration);
		return used;
	}

	/** Sets the entity for the passed share (0 to 1) of the duration. */
	protected void onSetValue(final Entity pItem, final float pShare) {
	}

	public void reset() {
		secondsElapsed = 0;
		finished = false;
		started = false;
	}

	public boolean isFinished() {
		return finished;
	}

	public void addModifierListener(final EntityModifierListener pModifierListener) {
		modifierListeners.add(pModifierListener);
	}

	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregister) {
		autoUnregister = pAutoUnregister;
	}
}
