package unnamed;

/**
 * {@link TimePassedListener} is called when a timer's time has passed
 * 
 * */
public interface TimePassedListener {

	void onTimePassed(TimerHandler pTimerHandler);
}
