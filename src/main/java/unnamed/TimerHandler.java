/*
 * Adds each onUpdate call's frame seconds to a running total and calls the listener when the total
 * reaches timerSeconds. Without auto-reset this happens once, and later updates are ignored.
 */
package unnamed;

/**
 * {@link TimerHandler} calls its listener when its seconds of engine time have
 * passed: once, or every time when it resets itself
 * 
 * */
public class TimerHandler {

	private final float timerSeconds;
	private final boolean autoReset;
	private final TimePassedListener timePassedListener;
	private float secondsElapsed;
	private boolean triggered;

	public TimerHandler(final float pTimerSeconds, final TimePassedListener pTimePassedListener) {
		this(pTimerSeconds, false, pTimePassedListener);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset,
			final TimePassedListener pTimePassedListener) {
		timerSeconds = pTimerSeconds;
		autoReset = pAutoReset;
		timePassedListener = pTimePassedListener;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (autoReset) {
			secondsElapsed += pSecondsElapsed;
			// Looping fires several times for a long frame and keeps the rest: at 0.5 s, a 1.2 s
			// update fires twice and keeps about 0.2 s. The loop needs timerSeconds above zero to
			// end.
			while (secondsElapsed >= timerSeconds) {
				secondsElapsed -= timerSeconds;
				timePassedListener.onTimePassed(this);
			}
		} else if (!triggered) {
			secondsElapsed += pSecondsElapsed;
			if (secondsElapsed >= timerSeconds) {
				triggered = true;
				timePassedListener.onTimePassed(this);
			}
		}
	}
}
