package unnamed;

/**
 * {@link AudioOptions} say whether the game uses music and sounds
 * 
 * */
public class AudioOptions {

	private boolean needsMusic;
	private boolean needsSound;

	public void setNeedsMusic(final boolean pNeedsMusic) {
		needsMusic = pNeedsMusic;
	}

	public void setNeedsSound(final boolean pNeedsSound) {
		needsSound = pNeedsSound;
	}
}
