/*
 * A LedSprite sized to its tiled texture region, whose label is the region's name.
 */
package unnamed;

/**
 * {@link LightSprite} is a slot light: tile 0 off, tile 1 on
 * 
 * */
public class LightSprite extends LedSprite {

	/**
	 * Kept only to supply the label; the size is read once in the constructor.
	 */
	private final TiledTextureRegionAsset textureRegion;

	public LightSprite(final float pX, final float pY, final TiledTextureRegionAsset pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pVertexBufferObjectManager);
		textureRegion = pTextureRegion;
	}

	@Override
	protected String getLabel() {
		return textureRegion.name;
	}
}
