/*
 * Runnable that asks the Flurry ads library to fetch a fullscreen ad for the AIRCRAFT_FULL_AD
 * space into the level screen's ad container.
 */
package unnamed;

import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAds;

public final class AdLoader implements Runnable {
	final SelectLevelActivity activity;

	public AdLoader(final SelectLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		FlurryAds.fetchAd(activity, "AIRCRAFT_FULL_AD", SelectLevelActivity.getAdContainer(activity), FlurryAdSize.FULLSCREEN);
	}
}
