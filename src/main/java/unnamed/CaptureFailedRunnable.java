/*
 * Reports a failed screen capture by printing the target file path to standard output. The capture
 * listener posts it to the UI thread.
 */
package unnamed;

final class CaptureFailedRunnable implements Runnable {
	final ScreenCaptureListener listener;
	final String pFilePath;

	CaptureFailedRunnable(final ScreenCaptureListener listener,
			final String pFilePath) {
		this.listener = listener;
		this.pFilePath = pFilePath;
	}

	@Override
	public final void run() {
		System.out.println("FAILED capturing Screenshot: " + this.pFilePath
				+ " !");
	}
}
