/*
 * One-method callback that receives an sku and the ErrorResult of a finished consume.
 */
package unnamed;

public interface LifeListener {
	void onConsumeFinished(String sku, ErrorResult result);
}
