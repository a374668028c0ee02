package org.anddev.andengine.audio.sound;

/** Engine stand-in: the sound manager that the factory is handed; there is no sound pool to manage. */
public class SoundManager {
}
