/*
 * Makes the five success-overlay buttons visible again after a screen capture succeeds. It reaches
 * the scene manager through the listener's park.
 */
package unnamed;

final class ShowHudRunnable implements Runnable {
	final ScreenCaptureListener listener;

	ShowHudRunnable(final ScreenCaptureListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.park.sceneManager.fbButtonSprite.setVisible(true);
		listener.park.sceneManager.nextLevelButtonSprite.setVisible(true);
		listener.park.sceneManager.restartBtnSprite.setVisible(true);
		listener.park.sceneManager.successMenuButtonSprite.setVisible(true);
		listener.park.sceneManager.twitterButtonSprite.setVisible(true);
	}
}
