/*
 * Callback that receives an ErrorResult and the sku once a purchase finishes.
 */
package unnamed;

public interface PurchaseListener {
	void onPurchaseFinished(ErrorResult result, String sku);
}
