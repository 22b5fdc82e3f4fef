/*
 * Stops the scene manager's ambientMusic when run; stopBackgroundMusic posts it.
 */
package unnamed;

final class StopMusicTask implements Runnable {
	final GameUtility gameUtility;

	StopMusicTask(GameUtility gameUtility) {
		this.gameUtility = gameUtility;
	}

	@Override
	public final void run() {
		GameUtility.sceneManager.ambientMusic.stop();
	}
}
