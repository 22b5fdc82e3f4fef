package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

/**
 * {@link LevelCompleteChecker} will sit idle and then checks for level completion for
 * every one second. If completed, trigger a scene
 * 
 * */
public final class LevelCompleteChecker implements TimePassedListener {

	final TouchPark park;

	/**
	 * {@link LevelCompleteChecker} will sit idle and then checks for level completion for
	 * every one second. If completed, trigger a scene
	 * 
	 * */
	public LevelCompleteChecker(TouchPark p) {
		park = p;
	}

	/**
	 * compares every one second whether the level is completed or not
	 * 
	 * */
	@Override
	public final void onTimePassed(final TimerHandler timerHandler) {
		try {
			// Engine seconds are truncated to whole seconds before the comparison with startTime.
			park.gameUtility.currentTime = (long) park
					.getEngine().getSecondsElapsedTotal();
			// On completion, the collision and position checks are skipped for this tick.
			// levelCompletable is set before gameOver runs.
			if (park.levelStats.isLevelComplete(park.gameUtility.startTime,
					park.gameUtility.currentTime, park.sceneManager.totalScore, 
					park.level.getLevel())) {
				TouchPark.setLevelCompletable(park, true);
				park.gameOver(false, false);
			} else {
				TouchPark.checkPlaneCollisions(park);
				TouchPark.updateTileIndexes(park);
				TouchPark.checkAircraftPositions(park);
			}
		} catch (OutOfMemoryError e) {
			System.out
					.println("Touch park class :: ERROR occur at onUpdate " + e.getMessage());
		} catch (Exception e) {
			System.out.println("Touch park class :: ON UPDATE.." + e.getMessage());
		}
	}
}
