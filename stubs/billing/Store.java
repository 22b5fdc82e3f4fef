// Stand-in for Google Play's billing service (not rebuilt): it answers unpaid and owns nothing unless a test's own call sets it.
package billing;

import java.util.ArrayList;
import java.util.List;

public final class Store {
	private static boolean paying;
	private static final List<String> owned = new ArrayList<String>();

	/** Set only by a test: the next purchases are paid. */
	public static void setPaying(final boolean pay) {
		paying = pay;
	}

	/** Set only by a test: an item bought earlier and not consumed. */
	public static void addOwned(final String sku) {
		owned.add(sku);
	}

	/** A purchase: made (and owned) only when paid. */
	public static boolean buy(final String sku) {
		if (paying) {
			owned.add(sku);
		}
		return paying;
	}

	public static List<String> getOwned() {
		return new ArrayList<String>(owned);
	}

	public static boolean consume(final String sku) {
		return owned.remove(sku);
	}
}
