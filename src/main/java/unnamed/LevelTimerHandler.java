package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

import java.util.Random;

/**
 * {@link LevelTimerHandler} will gets called every second to show the time elapsed
 * during the level
 * 
 * */
public final class LevelTimerHandler implements TimePassedListener {

	final TouchPark park;

	/**
	 * {@link LevelTimerHandler} will gets called every second to show the time elapsed
	 * during the level
	 * 
	 * */
	public LevelTimerHandler(TouchPark park) {
		this.park = park;
	}

	/**
	 * called by the timer to refresh the elapsed time text
	 * also it adds the spawn indicator and then the aircraft
	 * 
	 * */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		// update the current time
		park.gameUtility.currentTime = (long) park.getEngine()
				.getSecondsElapsedTotal();

		// elapsed seconds
		final long elapsedTime = park.gameUtility.currentTime
				- park.gameUtility.startTime;
		// Whole seconds since startTime. For example, start 10 and an engine time of 75.9 give
		// (long)75.9 - 10 = 65.
		park.gameUtility.elapsedTime = elapsedTime;
		long change = park.levelStats.getSeconds(elapsedTime);
		String time = park.gameUtility.getTimeFormat(change);
		park.sceneManager.timeText.setText(time);
		
		TouchPark.checkStageTriggers(park);
		
		Random function = new Random();
		// Drawn fresh each tick, inclusive of both ends; for example, min 3 and max 7 give 3 to 7.
		// nextInt throws if maxSpawnDelay is below minSpawnDelay.
		int repeatSeconds = function.nextInt((TouchPark.maxSpawnDelay - TouchPark.minSpawnDelay) + 1)
				+ TouchPark.minSpawnDelay;
		
		// spawn the aircraft if count is lesser than the level based count
		if (park.getAircraftCounter() < TouchPark.getMaxAircraft(park)) {
			// Spawning has two phases. The first tick shows an indicator and records its time. A
			// later tick adds the aircraft once the drawn delay has passed since then.
			if (!TouchPark.isSpawnPaused(park)) {
				park.addIndicator();
				TouchPark.setSpawnPaused(park, true);
				park.gameUtility.indicatorTime = (long) park
						.getEngine().getSecondsElapsedTotal();
			} else {
				if (TouchPark.isSpawnPaused(park)
						&& (park.gameUtility.currentTime - park.gameUtility.indicatorTime) >= repeatSeconds) {
					park.addAircraft(park.sceneManager.spawnX, park.sceneManager.spawnY, 
							park.sceneManager.spawnPath, park.sceneManager.spawnAngle);
					TouchPark.setSpawnPaused(park, false);
					park.gameUtility.indicatorTime = 86400L;
				}
			}
		}
		// toggle the LEDs on every tick
		if (elapsedTime % 1 == 0) {
			if (park.sceneManager.ledsOn) {
				park.gameUtility.offLED();
				park.sceneManager.ledsOn = false;
			} else {
				park.gameUtility.onLED();
				park.sceneManager.ledsOn = true;
			}
		}
	}
}
