/*
 * Purchase wrapper that answers each request at once through the caller's listener, using the
 * billing Store to buy, list owned items and consume. Success is reported as response 0 in an
 * ErrorResult; failures are 1 for a purchase and 8 for a consume.
 */
package unnamed;

import android.app.Activity;

import billing.Store;

public final class BillingHelper {
	/** The app's licence key (Google Play signs purchases for it). */
	final String base64PublicKey;

	public BillingHelper(final String base64PublicKey) {
		this.base64PublicKey = base64PublicKey;
	}

	public final void launchPurchaseFlow(final Activity activity, final String sku, final int requestCode, final PurchaseListener listener,
			final String payload) {
		if (Store.buy(sku)) {
			listener.onPurchaseFinished(new ErrorResult(0, "Purchase made"), sku);
		} else {
			listener.onPurchaseFinished(new ErrorResult(1, "Payment not made"), sku);
		}
	}

	public final void queryInventoryAsync(final InventoryListener listener) {
		// The inventory query always reports success and hands over Store's owned list.
		listener.onQueryInventoryFinished(new ErrorResult(0, "Inventory queried"), Store.getOwned());
	}

	public final void consume(final String sku, final LifeListener listener) {
		if (Store.consume(sku)) {
			listener.onConsumeFinished(sku, new ErrorResult(0, "Item consumed"));
		} else {
			listener.onConsumeFinished(sku, new ErrorResult(8, "Item not owned"));
		}
	}
}
