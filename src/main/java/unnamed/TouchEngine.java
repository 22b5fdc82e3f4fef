package unnamed;

/**
 * {@link TouchEngine} is the game's engine, ticking at the given frames per
 * second
 * 
 * */
public class TouchEngine extends Engine {

	public TouchEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}
