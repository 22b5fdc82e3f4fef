/*
 * Keeps loaded fonts in a set, so loading the same FontAsset object twice stores it once.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * {@link FontManager} keeps the loaded fonts
 * 
 * */
public class FontManager {

	private final Set<FontAsset> loadedFonts = new HashSet<FontAsset>();

	public void loadFonts(final FontAsset... pFonts) {
		Collections.addAll(loadedFonts, pFonts);
	}
}
