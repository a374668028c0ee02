package org.anddev.andengine.opengl.texture;

/** Engine stand-in: nothing is drawn, so there is no graphics memory to load textures into. */
public class TextureManager {
	public void loadTexture(final Texture pTexture) {
	}

	public void loadTextures(final Texture... pTextures) {
	}
}
