/*
 * Keeps the set of loaded textures in a HashSet; loading a texture twice keeps one entry, and
 * unloading one that is absent does nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * {@link TextureManager} keeps the loaded textures
 * 
 * */
public class TextureManager {

	private final Set<GameTexture> loadedTextures = new HashSet<GameTexture>();

	public void loadTexture(final GameTexture pTexture) {
		loadedTextures.add(pTexture);
	}

	public void unloadTexture(final GameTexture pTexture) {
		loadedTextures.remove(pTexture);
	}
}
