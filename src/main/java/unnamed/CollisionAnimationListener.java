package unnamed;

final class CollisionAnimationListener implements AnimationListener {
	final CollisionAnimator owner;

	CollisionAnimationListener(CollisionAnimator owner) {
	    this.owner = owner;
	}

	@Override
	public final void onAnimationFinished(AnimatedSpriteEntity animatedSprite) {
		owner.park.resources.blastSprite.clearEntityModifiers();
		owner.park.resources.blastSprite.clearUpdateHandlers();
		owner.park.resources.blastSprite.setVisible(false);
		owner.park.sceneHelper.detachEntity(owner.park.resources.blastSprite);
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
