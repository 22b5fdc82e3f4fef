package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

/**
 * {@link CollisionAnimator} this will animate the crashing of the aircraft
 * when it collides onto another aircraft
 * 
 * */
public final class CollisionAnimator implements Runnable {

	final TouchPark park;

	/**
	 * {@link CollisionAnimator} this will animate the crashing of the aircraft
	 * when it collides onto another aircraft
	 * 
	 * */
	public CollisionAnimator(TouchPark park) {
		this.park = park;
	}

	/**
	 * start the crash animation
	 * 
	 * */
	@Override
	public final void run() {
		// The follow-up work happens in CollisionAnimationListener when the animation finishes: it
		// detaches the blast sprite and calls aircraftCollided. Exceptions are only printed.
		try {
			park.sceneManager.blastSprite.animate(park.sceneManager.blastFrameDurations,
					park.sceneManager.blastFrameOrder, 0, new CollisionAnimationListener(
							this ));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
