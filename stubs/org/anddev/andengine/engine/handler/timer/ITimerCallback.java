package org.anddev.andengine.engine.handler.timer;

/** Engine stand-in: what a TimerHandler calls when its time has passed. */
public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
