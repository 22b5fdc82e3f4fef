/*
 * Handles a finished purchase for the level-selection activity. A failure is shown as a toast; on
 * success only "game_coins" is consumed, and the consume result goes to the activity's life
 * listener.
 */
package unnamed;

import com.dordetix.aircraftparking.view.SelectLevelActivity;

public final class PurchaseCallback implements PurchaseListener {
	final SelectLevelActivity activity;

	public PurchaseCallback(final SelectLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPurchaseFinished(final ErrorResult result, final String sku) {
		if (!result.isSuccess()) {
			LifeManager.showToast(activity, "Purchase did not go through: " + result.getMessage());
			return;
		}
		if ("game_coins".equals(sku)) {
			SelectLevelActivity.getBillingHelper(activity).consume(sku, activity.lifeListener);
		}
	}
}
