package org.anddev.andengine.engine.camera;

/** Engine stand-in: the camera's size, in the scene units that touches are converted to. */
public class Camera {
	private final float mWidth;
	private final float mHeight;

	/**
	 * The position is dropped here, unlike the engine's camera, which keeps it.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
