package unnamed;

/**
 * {@link EngineOptions} are what the engine is made with: the camera and the
 * screen, drawing and audio options
 * 
 * */
public class EngineOptions {

	private final GameCamera camera;
	private final RenderOptions renderOptions = new RenderOptions();
	private final AudioOptions audioOptions = new AudioOptions();
	private WakeLockOptions wakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final FillResolutionPolicy pResolutionPolicy, final GameCamera pCamera) {
		camera = pCamera;
	}

	public GameCamera getCamera() {
		return camera;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
		wakeLockOptions = pWakeLockOptions;
	}
}
