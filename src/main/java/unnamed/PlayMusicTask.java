package unnamed;

final class PlayMusicTask implements Runnable {
	final GameUtility gameUtility;
	final Music music;

	PlayMusicTask(GameUtility gameUtility,Music music) {
		this.gameUtility = gameUtility;
		this.music = music;
	}

	@Override
	public final void run() {
		music.play();
	}
}
