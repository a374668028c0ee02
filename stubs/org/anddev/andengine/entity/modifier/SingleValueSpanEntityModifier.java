package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Engine stand-in: moves one value of a shape from one end to the other over the duration, linearly. */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private float mSecondsElapsed;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Shape pShape) {
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		onSetValue(pShape, mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
	}

	protected abstract void onSetValue(Shape pShape, float pValue);
}
