package org.anddev.andengine.audio.music;

/** Engine stand-in: the music manager that the factory is handed; there is no player to manage. */
public class MusicManager {
}
