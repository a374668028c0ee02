/*
 * Plain integer codes for game states, facing directions, actor actions, UI elements, starting
 * credits and object kinds, compared by value.
 */
package com.blogspot.ixredor.fruitsamurai;

public class Constants {
	public static final int STATE_PRE_RUN = 1;
	public static final int STATE_RUNNING = 2;
	public static final int STATE_NOT_RUNNING = 3;
	public static final int STATE_PAUSED = 4;
	public static final int STATE_POST_RUN = 5;
	
	/**
	 * Directions reuse 1 and 2, as do the action and state codes, so a value only has meaning
	 * within its own group.
	 */
	public static final int RIGHT = 2;
	public static final int LEFT  = 1;

	public static final int STANDING_STILL = 1;
	
	public static final int WALKING = 2;	
	public static final int FIRING = 3;	
	public static final int DYING = 4;
	
	public static final int BUTTON_CLOSE = 100;
	public static final int ELITE_FORCE_BANNER = 200;
	
	public static final int INITIAL_CREDITS = 50;	
	
	public static final int MYAD = 3;
	
	public static final int CHOPPED_PIECES = 4;
	public static final int BOMB = 5;
	
	public static final int VIRUS_TYPE_RED = 1;
	public static final int VIRUS_TYPE_GREEN = 2;
	
	public static final int ZOMBIE_TYPE_MAN2 = 6;
}
