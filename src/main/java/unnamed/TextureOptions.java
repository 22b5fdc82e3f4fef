package unnamed;

/**
 * {@link TextureOptions} are a texture's filtering kinds; nothing is drawn
 * 
 * */
public final class TextureOptions {

	public static final TextureOptions a = new TextureOptions();
	public static final TextureOptions b = new TextureOptions();
	public static final TextureOptions f = new TextureOptions();
}
