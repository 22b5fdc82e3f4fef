/*
 * Callbacks from AnimatedSpriteEntity: on the first tick after animate, on each frame change,
 * after each cycle that will repeat, and when the final pass ends.
 */
package unnamed;

/**
 * {@link AnimationListener} follows an animated sprite's animation
 * 
 * */
public interface AnimationListener {

	void onAnimationStarted(AnimatedSpriteEntity pAnimatedSprite, int pInitialLoopCount);

	void onAnimationFrameChanged(AnimatedSpriteEntity pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

	void onAnimationLoopFinished(AnimatedSpriteEntity pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

	void onAnimationFinished(AnimatedSpriteEntity pAnimatedSprite);
}
