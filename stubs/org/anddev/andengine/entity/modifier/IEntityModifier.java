package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Engine stand-in: something that changes a shape a little on each of its updates. */
public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, Shape pShape);

	interface IEntityModifierListener {
	}
}
