package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/** Engine stand-in: the typeface that texts would be drawn in; nothing is drawn. */
public class Font {
	private final Typeface mTypeface;

	/**
	 * Texture, size, antialias and colour are ignored here, unlike the engine.
	 */
	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mTypeface = pTypeface;
	}
}
