package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * {@link MusicFactory} makes the music from the sound assets
 * 
 * */
public final class MusicFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/** @throws IOException when the asset is missing */
	public static MusicClip createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(assetBasePath + pAssetPath).close();
		return new MusicClip();
	}
}
