/*
 * Receives the screen-capture result. Both outcomes dismiss the shared progress dialog if it is
 * showing, then post UI work. A failure prints the file path, and a success makes the five
 * success-overlay buttons visible again.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class ScreenCaptureListener implements ScreenCaptureCallback {
	final TouchPark park;

	public ScreenCaptureListener(final TouchPark parkRef) {
		park = parkRef;
	}

	@Override
	public final void onScreenCaptureFailed(final String pFilePath,
			final Exception pException) {
		if (TouchPark.progressDialog.isShowing())
			TouchPark.progressDialog.dismiss();
		park.runOnUiThread(new CaptureFailedRunnable(this, pFilePath));
	}

	@Override
	public final void onScreenCaptured(final String pFilePath) {
		if (TouchPark.progressDialog.isShowing())
			TouchPark.progressDialog.dismiss();
		park.runOnUiThread(new ShowHudRunnable(this));
	}
}
