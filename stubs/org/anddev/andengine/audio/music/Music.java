package org.anddev.andengine.audio.music;

/** Engine stand-in: music that keeps its playing state but plays no sound. */
public class Music {
	private boolean mPlaying;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		// Nothing plays, so there is nothing to loop.
	}
}
