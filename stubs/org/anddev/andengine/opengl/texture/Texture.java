package org.anddev.andengine.opengl.texture;

/** Engine stand-in: a texture that regions are placed on; nothing is drawn, so it holds no pixels. */
public class Texture {
	/**
	 * Sizes go unchecked here; the engine throws on non-power-of-two sizes.
	 */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
