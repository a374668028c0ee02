package org.anddev.andengine.util;

import android.util.Log;

/** Engine stand-in: logs errors. */
public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", "", pThrowable);
	}
}
