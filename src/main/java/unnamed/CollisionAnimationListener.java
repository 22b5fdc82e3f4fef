/*
 * Handles the end of the blast animation that CollisionAnimator starts: it strips the park's
 * shared blast sprite of modifiers and update handlers, hides and detaches it, and only then tells
 * the park a collision happened; the frame, loop and start callbacks do nothing.
 */
package unnamed;

final class CollisionAnimationListener implements AnimationListener {
	final CollisionAnimator owner;

	CollisionAnimationListener(CollisionAnimator owner) {
	    this.owner = owner;
	}

	@Override
	public final void onAnimationFinished(AnimatedSpriteEntity animatedSprite) {
		owner.park.sceneManager.blastSprite.clearEntityModifiers();
		owner.park.sceneManager.blastSprite.clearUpdateHandlers();
		owner.park.sceneManager.blastSprite.setVisible(false);
		owner.park.gameUtility.detachEntity(owner.park.sceneManager.blastSprite);
		owner.park.aircraftCollided();
	}

	@Override
	public final void onAnimationFrameChanged(
			AnimatedSpriteEntity pAnimatedSpriteEntity, int pOldFrameIndex,
			int pNewFrameIndex) {
	}

	@Override
	public final void onAnimationLoopFinished(
			AnimatedSpriteEntity pAnimatedSpriteEntity, int pRemainingLoopCount,
			int pInitialLoopCount) {
	}

	@Override
	public final void onAnimationStarted(
			AnimatedSpriteEntity pAnimatedSpriteEntity,
			int pInitialLoopCount) {
	}
}
