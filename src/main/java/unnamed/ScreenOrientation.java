package unnamed;

/**
 * {@link ScreenOrientation} is the game's screen orientation
 * 
 * */
public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
