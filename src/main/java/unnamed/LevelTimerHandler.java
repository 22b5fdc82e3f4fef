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
		park.sceneHelper.currentTime = (long) park.getEngine()
				.getSecondsElapsedTotal();

		// elapsed seconds
		final long elapsedTime = park.sceneHelper.currentTime
				- park.sceneHelper.startTime;
		long change = park.levelHelper.getSeconds(elapsedTime);
		String time = park.sceneHelper.getTimeFormat(change);
		park.resources.timeText.setText(time);
		
		TouchPark.updateLevelTimer(park);
		
		Random function = new Random();
		int repeatSeconds = function.nextInt((TouchPark.maxSpawnDelay - TouchPark.minSpawnDelay) + 1)
				+ TouchPark.minSpawnDelay;
		
		// spawn the aircraft if count is lesser than the level based count
		if (park.getAircraftCounter() < TouchPark.getMaxAircraftCount(park)) {
			if (!TouchPark.isIndicatorShown(park)) {
				park.addIndicator();
				TouchPark.setIndicatorShown(park, true);
				park.sceneHelper.indicatorTime = (long) park
						.getEngine().getSecondsElapsedTotal();
			} else {
				if (TouchPark.isIndicatorShown(park)
						&& (park.sceneHelper.currentTime - park.sceneHelper.indicatorTime) >= repeatSeconds) {
					park.addAircraft(park.resources.scaleFactorY, park.resources.scaleFactor, 
							park.resources.gameTimer, park.resources.scaleFactorX);
					TouchPark.setIndicatorShown(park, false);
					park.sceneHelper.indicatorTime = 86400L;
				}
			}
		}
		// toggle the LEDs on every tick
		if (elapsedTime % 1 == 0) {
			if (park.resources.needsLoading) {
				park.sceneHelper.offLED();
				park.resources.needsLoading = false;
			} else {
				park.sceneHelper.onLED();
				park.resources.needsLoading = true;
			}
		}
	}
}
