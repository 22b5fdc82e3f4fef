/*
 * Reads just the pixel size of an asset picture, without decoding its pixels, and returns it with
 * the asset path as a HudText, or divided over a grid of equal tiles as a TiledTextureRegionAsset.
 * Both paths go through readBounds, which puts the static base path in front of the given path, so
 * setAssetBasePath must be called before the regions it applies to are made.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * {@link TextureRegionFactory} makes regions from the asset pictures, sized
 * as the pictures are
 * 
 * */
public final class TextureRegionFactory {

	/**
	 * Joined to each asset path exactly as it is, with no '/' added between the two.
	 */
	private static String assetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static HudText createFromAsset(final GameTexture pTexture, final Context pContext, final String pAssetPath,
			final int pTextureX, final int pTextureY) throws IOException {
		return createFromAsset(pTexture, pContext.getAssets(), pAssetPath, pTextureX, pTextureY);
	}

	public static HudText createFromAsset(final GameTexture pTexture, final AssetManager pAssetManager,
			final String pAssetPath, final int pTextureX, final int pTextureY) throws IOException {
		BitmapFactory.Options bounds = readBounds(pAssetManager, pAssetPath);
		return new HudText(pAssetPath, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegionAsset createTiledFromAsset(final GameTexture pTexture, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns,
			final int pTileRows) throws IOException {
		BitmapFactory.Options bounds = readBounds(pContext.getAssets(), pAssetPath);
		// Integer division drops remainders: a 250x100 picture cut into 4 columns and 2 rows gives
		// 62x50 tiles and a count of 8, and zero columns or rows throws ArithmeticException.
		return new TiledTextureRegionAsset(pAssetPath, bounds.outWidth / pTileColumns,
				bounds.outHeight / pTileRows, pTileColumns * pTileRows);
	}

	private static BitmapFactory.Options readBounds(final AssetManager pAssetManager, final String pAssetPath)
			throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = pAssetManager.open(assetBasePath + pAssetPath);
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		return options;
	}
}
