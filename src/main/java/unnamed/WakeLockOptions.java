package unnamed;

/**
 * {@link WakeLockOptions} say how the screen is kept awake
 * 
 * */
public enum WakeLockOptions {
	SCREEN_ON
}
