/*
 * Runnable that shows the activity's life purchase dialog; LoadTask posts it to the UI thread when
 * no lives remain.
 */
package unnamed;

import com.dordetix.aircraftparking.view.SelectLevelActivity;

public final class NoLifeRunnable implements Runnable {
	final SelectLevelActivity activity;

	public NoLifeRunnable(final SelectLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.showLifePurchaseDialog();
	}
}
