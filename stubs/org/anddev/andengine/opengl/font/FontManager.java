package org.anddev.andengine.opengl.font;

/** Engine stand-in: nothing is drawn, so there are no glyphs to load. */
public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
