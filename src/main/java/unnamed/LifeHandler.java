/*
 * Ends a consume on the level-selection activity: success grants the life bonus with the current
 * life count, and failure shows the sku and error message as a toast.
 */
package unnamed;

import com.dordetix.aircraftparking.view.SelectLevelActivity;

public final class LifeHandler implements LifeListener {
	final SelectLevelActivity activity;

	public LifeHandler(final SelectLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConsumeFinished(final String sku, final ErrorResult result) {
		if (result.isSuccess()) {
			SelectLevelActivity.grantLifeBonus(activity, LifeManager.getCurrentLife(activity));
		} else {
			LifeManager.showToast(activity, "Error consuming " + sku + ": " + result.getMessage());
		}
	}
}
