package org.anddev.andengine.audio.sound;

/** Engine stand-in: a sound effect that plays no sound. */
public class Sound {
	public void play() {
	}
}
