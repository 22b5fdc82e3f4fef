package unnamed;

/**
 * {@link MusicClip} is a music or sound of the game's assets; there is no
 * audio device here, so it keeps its state only
 * 
 * */
public class MusicClip {

	private boolean playing;
	private boolean looping;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	public void setLooping(final boolean pLooping) {
		looping = pLooping;
	}

	public boolean isPlaying() {
		return playing;
	}
}
