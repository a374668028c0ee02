/*
 * Frames here run on the main Looper and nothing is drawn, whereas AndEngine's engine updates on
 * its own update thread and draws through OpenGL.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Engine stand-in: while started, runs a frame 60 times a second on the main Looper, updating the
 * registered handlers and then the scene with the seconds that passed; hands the render view's
 * touches to the scene in camera units. It draws nothing.
 */
public class Engine implements View.OnTouchListener, Runnable {
	/**
	 * Integer division makes this 16 ms; AndEngine's plain engine has no such fixed frame time and
	 * ticks as fast as its update thread loops.
	 */
	private static final long FRAME_MILLIS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private Scene mScene;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void start() {
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(this, FRAME_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		for (int i = 0; i < mUpdateHandlers.size(); i++) {
			mUpdateHandlers.get(i).onUpdate(secondsElapsed);
		}
		mScene.onUpdate(secondsElapsed);
		mHandler.postDelayed(this, FRAME_MILLIS);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Camera camera = mEngineOptions.getCamera();
		mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
				pMotionEvent.getX() * camera.getWidth() / pView.getWidth(),
				pMotionEvent.getY() * camera.getHeight() / pView.getHeight()));
		return true;
	}
}
