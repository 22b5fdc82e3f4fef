/*
 * Runnable that plays its clip when run; playMusic posts it to the engine's update thread.
 */
package unnamed;

final class PlayMusicTask implements Runnable {
	final GameUtility gameUtility;
	final MusicClip music;

	PlayMusicTask(GameUtility gameUtility,MusicClip music) {
		this.gameUtility = gameUtility;
		this.music = music;
	}

	@Override
	public final void run() {
		music.play();
	}
}
