/*
 * Shows the shared progress dialog with a capture message. Being a Runnable, it can be handed to
 * the UI thread.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

public final class CaptureMessageRunnable implements Runnable {
	final TouchPark park;

	public CaptureMessageRunnable(final TouchPark parkRef) {
		park = parkRef;
	}

	@Override
	public final void run() {
		TouchPark.progressDialog.setMessage("Capturing screen..");
		TouchPark.progressDialog.show();
	}
}
