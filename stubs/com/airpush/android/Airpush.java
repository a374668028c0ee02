package com.airpush.android;

import android.content.Context;

/** Push-ad stand-in: starting it schedules nothing and sends nothing (no network). */
public class Airpush {
	public Airpush(final Context pContext, final String pAppId, final String pApiKey, final boolean pTestMode,
			final boolean pEnablePushNotifications, final boolean pEnableIconAds) {
	}
}
