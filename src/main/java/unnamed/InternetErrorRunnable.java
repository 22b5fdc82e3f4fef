/*
 * Runnable that, when run, shows the level screen's alert dialog with the internet error title and
 * message strings from the activity's resources.
 */
package unnamed;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.SelectLevelActivity;

public final class InternetErrorRunnable implements Runnable {
	final SelectLevelActivity activity;

	public InternetErrorRunnable(final SelectLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SelectLevelActivity.getAlertHelper(activity).showAlertDialog(activity,
				activity.getResources().getString(R.string.InernetErrorTitle),
				activity.getResources().getString(R.string.twitter_error_message), false);
	}
}
