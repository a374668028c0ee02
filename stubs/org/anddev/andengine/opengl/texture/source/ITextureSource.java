package org.anddev.andengine.opengl.texture.source;

import android.graphics.Bitmap;

/** Engine stand-in: where a texture's pixels come from. */
public interface ITextureSource {
	int getWidth();

	int getHeight();

	Bitmap onLoadBitmap();

	ITextureSource clone();
}
