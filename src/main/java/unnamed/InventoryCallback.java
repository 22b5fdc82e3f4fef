/*
 * Inventory listener for the level screen: when a query succeeds and the owned list holds
 * game_coins, it consumes that item through the screen's billing helper and reports to the
 * screen's lifeListener.
 */
package unnamed;

import java.util.List;

import com.dordetix.aircraftparking.view.SelectLevelActivity;

public final class InventoryCallback implements InventoryListener {
	final SelectLevelActivity activity;

	public InventoryCallback(final SelectLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onQueryInventoryFinished(final ErrorResult result, final List<String> ownedSkus) {
		// a bought game_coins not consumed yet
		if (result.isSuccess() && ownedSkus.contains("game_coins")) {
			SelectLevelActivity.getBillingHelper(activity).consume("game_coins", activity.lifeListener);
		}
	}
}
