package org.anddev.andengine.engine.handler;

/** Engine stand-in: something the engine or a scene updates on each frame. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
