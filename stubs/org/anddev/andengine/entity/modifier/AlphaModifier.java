package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Engine stand-in: fades a shape's alpha. */
public class AlphaModifier extends SingleValueSpanEntityModifier {
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValue(final Shape pShape, final float pAlpha) {
		pShape.setAlpha(pAlpha);
	}
}
