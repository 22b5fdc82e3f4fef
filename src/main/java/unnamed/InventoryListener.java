/*
 * Callback that receives an inventory query's outcome and the owned item ids.
 */
package unnamed;

import java.util.List;

public interface InventoryListener {
	void onQueryInventoryFinished(ErrorResult result, List<String> ownedSkus);
}
