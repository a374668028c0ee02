package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Engine stand-in: grows or shrinks a shape's scale. */
public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, pFromScale, pToScale);
	}

	@Override
	protected void onSetValue(final Shape pShape, final float pScale) {
		pShape.setScale(pScale);
	}
}
