package unnamed;

/**
 * {@link TouchScene} is the game's scene: its layers and its touch areas
 * 
 * */
public class TouchScene extends Scene {

	/** The game sets no scene touch listener: there is nothing to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
	}
}
