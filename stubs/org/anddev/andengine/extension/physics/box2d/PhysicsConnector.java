package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;

/** Engine stand-in: keeps a shape centred on its body (and turned with it). */
public class PhysicsConnector {
	private final Shape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final Shape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public Shape getShape() {
		return mShape;
	}

	public Body getBody() {
		return mBody;
	}

	/**
	 * Takes no frame time and is package-private here; AndEngine's connector is an update handler
	 * that its physics world runs each step.
	 */
	void onUpdate() {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			final float ratio = PhysicsFactory.PIXEL_TO_METER_RATIO;
			mShape.setPosition(position.x * ratio - mShape.getWidth() / 2, position.y * ratio - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation(mBody.getAngle() * MathUtils.radiansToDegrees);
		}
	}
}
