package unnamed;

/**
 * {@link GameTexture} is a texture atlas the regions are laid on; nothing is
 * drawn, so loading it is the texture manager's bookkeeping
 * 
 * */
public class GameTexture {

	private final TextureManager textureManager;

	public GameTexture(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		textureManager = pTextureManager;
	}

	public void load() {
		textureManager.loadTexture(this);
	}
}
