package unnamed;

/**
 * {@link FontAsset} is a font the texts are written in; nothing is drawn, so
 * loading it is the font manager's bookkeeping
 * 
 * */
public class FontAsset {

	private final FontManager fontManager;

	public FontAsset(final FontManager pFontManager) {
		fontManager = pFontManager;
	}

	public void load() {
		fontManager.loadFonts(this);
	}
}
