package org.anddev.andengine.opengl.texture;

/** Engine stand-in: the texture filter settings, which matter only when drawing. */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
