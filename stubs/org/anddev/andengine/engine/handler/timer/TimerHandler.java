package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Engine stand-in: calls back each time the given seconds of frame time have passed (once, unless auto-reset). */
public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mCalledBack;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		while (mSecondsElapsed >= mTimerSeconds && (mAutoReset || !mCalledBack)) {
			mSecondsElapsed -= mTimerSeconds;
			mCalledBack = true;
			mTimerCallback.onTimePassed(this);
		}
	}
}
