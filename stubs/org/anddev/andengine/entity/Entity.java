package org.anddev.andengine.entity;

import java.util.ArrayList;

/**
 * Engine stand-in: a node of the scene tree. Children are updated by index, so a child attached
 * during an update is updated in the same frame.
 */
public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

	public void attachChild(final Entity pEntity) {
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		return mChildren.remove(pEntity);
	}

	public Entity getChild(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public Entity getFirstChild() {
		return mChildren.get(0);
	}

	public Entity getLastChild() {
		return mChildren.get(mChildren.size() - 1);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < mChildren.size(); i++) {
			mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
