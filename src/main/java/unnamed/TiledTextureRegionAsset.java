package unnamed;

/**
 * {@link TiledTextureRegionAsset} is a picture cut in equal tiles; its size is
 * one tile's
 * 
 * */
public class TiledTextureRegionAsset extends TextureRegion {

	private final int tileCount;

	public TiledTextureRegionAsset(final String pName, final float pTileWidth, final float pTileHeight, final int pTileCount) {
		super(pName, pTileWidth, pTileHeight);
		tileCount = pTileCount;
	}

	public int getTileCount() {
		return tileCount;
	}

	@Override
	public TiledTextureRegionAsset deepCopy() {
		return new TiledTextureRegionAsset(name, width, height, tileCount);
	}
}
