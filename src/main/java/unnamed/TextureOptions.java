package unnamed;

/**
 * {@link TextureOptions} are a texture's filtering kinds; nothing is drawn
 * 
 * */
public final class TextureOptions {

	/**
	 * Distinct instances told apart by identity. They carry no settings.
	 */
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
