package org.anddev.andengine.engine.options;

/** Engine stand-in: touches and frames both run on the main Looper, so touches are always on the update thread. */
public class TouchOptions {
	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		return this;
	}
}
