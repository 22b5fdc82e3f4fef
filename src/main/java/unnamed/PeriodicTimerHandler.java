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

		park.sceneHelper.tickTime = (long) park
				.getEngine().getSecondsElapsedTotal();
		long elapsedTime = park.sceneHelper.tickTime
				- park.sceneHelper.startTime;
		if (DebugFlags.soundEnabled) {
			if (elapsedTime % 30 == 0) {
				park.resources.backgroundPlaneSound.play();
			}
		}
		
		if (park.sceneHelper.idleTime >= 0) {
			long extraTime = park.sceneHelper.tickTime
					- park.sceneHelper.idleTime;
			if ((extraTime) % 60 == 0) {
				// reset the time
				park.sceneHelper.idleTime = (long) park
						.getEngine().getSecondsElapsedTotal();
				
				TouchPark.onIdleMinute(park);
				
				TouchPark.handleIdleTime(park, 10);
			}
		}
	}

}
