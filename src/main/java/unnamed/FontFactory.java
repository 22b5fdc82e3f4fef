package unnamed;

import android.graphics.Typeface;

/**
 * {@link FontFactory} makes the fonts of the texts
 * 
 * */
public final class FontFactory {

	public static FontAsset create(final FontManager pFontManager, final GameTexture pTexture,
			final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new FontAsset(pFontManager);
	}
}
