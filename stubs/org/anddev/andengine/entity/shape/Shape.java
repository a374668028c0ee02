package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;

/** Engine stand-in: a shape with a position, size, look and modifiers; it is not drawn. */
public abstract class Shape extends Entity implements ITouchArea {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	protected float mRotation;
	protected float mScale = 1;
	protected float mAlpha = 1;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected boolean mVisible = true;
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getScale() {
		return mScale;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(final float pScale) {
		mScale = pScale;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** Whether the two bounding boxes overlap. */
	public boolean collidesWith(final Shape pOther) {
		// Axis-aligned boxes only, ignoring rotation and scale; AndEngine's rectangular shapes
		// test their transformed corners.
		return mX < pOther.mX + pOther.mWidth && pOther.mX < mX + mWidth
				&& mY < pOther.mY + pOther.mHeight && pOther.mY < mY + mHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// Likewise unrotated and unscaled here, unlike AndEngine's contains.
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - mX, pY - mY };
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < mEntityModifiers.size(); i++) {
			mEntityModifiers.get(i).onUpdate(pSecondsElapsed, this);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
