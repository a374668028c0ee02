package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Engine stand-in: opens the music asset, so a missing file throws, and gives a silent Music. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		// Only opens the asset; the engine builds a media player from it.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
