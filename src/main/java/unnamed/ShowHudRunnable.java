package unnamed;

final class ShowHudRunnable implements Runnable {
	final ScreenCaptureListener listener;

	ShowHudRunnable(final ScreenCaptureListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.park.sceneManager.shareButton.setVisible(true);
		listener.park.sceneManager.levelsButton.setVisible(true);
		listener.park.sceneManager.replayButton.setVisible(true);
		listener.park.sceneManager.resetButton.setVisible(true);
		listener.park.sceneManager.twitterButton.setVisible(true);
	}
}
