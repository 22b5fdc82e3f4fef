/*
 * Tiled sprite whose tile index follows engine ticks. animate stores the durations, optional tile
 * list, loop count and listener, then rewinds the clock. Each onManagedUpdate adds the elapsed
 * time, uses up whole cycles and picks the frame whose span holds the leftover milliseconds. When
 * no repeats remain, it shows the last frame and stops.
 */
package unnamed;

/**
 * {@link AnimatedSpriteEntity} is a tiled picture on the scene, sized as one
 * tile; an animation steps its tile index by the frame durations
 * 
 * */
public class AnimatedSpriteEntity extends Entity {

	private final TextureRegion textureRegion;
	private int currentTileIndex;

	private long[] frameDurations;
	private int[] frames;
	private int loopCount;
	private int remainingLoopCount;
	private AnimationListener animationListener;
	private boolean animationRunning;
	private boolean animationStarted;
	private float animationMillis;
	private int frameIndex;

	public AnimatedSpriteEntity(final float pX, final float pY, final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		textureRegion = pTextureRegion;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		currentTileIndex = pTileIndex;
	}

	/** Shows the tiles 0, 1, ... each for its duration (ms), once or looping. */
	public void animate(final long[] pFrameDurations, final boolean pLoop) {
		// A looping animation gets loop count -1, which never counts down; a single pass gets 0.
		animate(pFrameDurations, null, pLoop ? -1 : 0, null);
	}

	/**
	 * Shows the given tiles each for its duration (ms); the animation runs
	 * pLoopCount more times after the first, -1 for ever.
	 */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
			final AnimationListener pAnimationListener) {
		frameDurations = pFrameDurations;
		frames = pFrames;
		loopCount = pLoopCount;
		remainingLoopCount = pLoopCount;
		animationListener = pAnimationListener;
		animationRunning = true;
		animationStarted = false;
		animationMillis = 0;
		frameIndex = 0;
		// Without a tile list, frame i shows tile i.
		currentTileIndex = frames == null ? 0 : frames[0];
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!animationRunning) {
			return;
		}
		if (!animationStarted) {
			animationStarted = true;
			if (animationListener != null) {
				animationListener.onAnimationStarted(this, loopCount);
			}
		}
		// The cycle length is summed on every tick; for example, durations {100, 200} give 300 ms.
		long total = 0;
		for (long duration : frameDurations) {
			total += duration;
		}
		animationMillis += pSecondsElapsed * 1000;
		// A loop, so that one long tick can cover several cycles: with a 300 ms cycle, 700 ms
		// accumulated and repeats left, two cycles are used and 100 ms remain.
		while (animationMillis >= total) {
			if (remainingLoopCount == 0) {
				animationRunning = false;
				showFrame(frameDurations.length - 1);
				if (animationListener != null) {
					animationListener.onAnimationFinished(this);
				}
				return;
			}
			animationMillis -= total;
			if (remainingLoopCount > 0) {
				remainingLoopCount--;
			}
			if (animationListener != null) {
				animationListener.onAnimationLoopFinished(this, remainingLoopCount, loopCount);
			}
		}
		int frame = 0;
		// Subtracts each duration until the remainder is shorter than the current frame: with
		// {100, 200} and 150 ms, 150 minus 100 leaves 50, which is under 200, so frame 1 is shown.
		for (float millis = animationMillis; millis >= frameDurations[frame]; frame++) {
			millis -= frameDurations[frame];
		}
		showFrame(frame);
	}

	private void showFrame(final int pFrameIndex) {
		// The listener hears only real frame changes, but the tile is set on every call.
		if (pFrameIndex != frameIndex) {
			int oldFrameIndex = frameIndex;
			frameIndex = pFrameIndex;
			if (animationListener != null) {
				animationListener.onAnimationFrameChanged(this, oldFrameIndex, pFrameIndex);
			}
		}
		currentTileIndex = frames == null ? pFrameIndex : frames[pFrameIndex];
	}

	@Override
	protected String getLabel() {
		return textureRegion.name;
	}
}
