package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

/**
 * {@link PeriodicTimerHandler} will sit idle for a every 30 seconds and then plays
 * a plane's voice in background
 * 
 * */
public final class PeriodicTimerHandler implements TimePassedListener {

	final TouchPark park;

	/**
	 * {@link PeriodicTimerHandler} will sit idle for a every 30 seconds and then plays
	 * a plane's voice in background
	 * 
	 * */
	public PeriodicTimerHandler(TouchPark p) {
		park = p;
	}

	/**
	 * plays the background voice for every 30 seconds
	 * 
	 * */
	@Override
	public final void onTimePassed(final TimerHandler handler) {
		park.updateRoundObject();

		park.gameUtility.tickTime = (long) park
				.getEngine().getSecondsElapsedTotal();
		long elapsedTime = park.gameUtility.tickTime
				- park.gameUtility.startTime;
		if (DebugFlags.soundEnabled) {
			// Plays only on ticks whose truncated elapsed seconds are a multiple of 30. A tick
			// that skips such a second plays nothing.
			if (elapsedTime % 30 == 0) {
				park.sceneManager.backgroundPlaneSound.play();
			}
		}
		
		// A negative idleTime turns the ramp off. Otherwise, each time 60 seconds have passed
		// since idleTime, the aircraft cap rises by one, the spawn interval grows by 10, and
		// idleTime restarts.
		if (park.gameUtility.idleTime >= 0) {
			long extraTime = park.gameUtility.tickTime
					- park.gameUtility.idleTime;
			if ((extraTime) % 60 == 0) {
				// reset the time
				park.gameUtility.idleTime = (long) park
						.getEngine().getSecondsElapsedTotal();
				
				TouchPark.incrementMaxAircraft(park);
				
				TouchPark.increaseSpawnInterval(park, 10);
			}
		}
	}

}
