/*
 * Runnable that asks the Flurry ads library to display the given space's ad in the level screen's
 * ad container, using the activity it was built with.
 */
package unnamed;

import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.flurry.android.FlurryAds;

public final class AdReadyRunnable implements Runnable {
	final SelectLevelActivity activity;
	final String adSpace;

	public AdReadyRunnable(final SelectLevelActivity activity, final String adSpace) {
		this.activity = activity;
		this.adSpace = adSpace;
	}

	@Override
	public final void run() {
		FlurryAds.displayAd(activity, adSpace, SelectLevelActivity.getAdContainer(activity));
	}
}
