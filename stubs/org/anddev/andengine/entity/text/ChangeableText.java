package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/** Engine stand-in: a text whose string can change; it is not drawn. */
public class ChangeableText extends Shape {
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		// Zero size here, unlike the engine, where the text's glyphs set its size.
		super(pX, pY, 0, 0);
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	public void setText(final String pText) {
		mText = pText;
	}
}
