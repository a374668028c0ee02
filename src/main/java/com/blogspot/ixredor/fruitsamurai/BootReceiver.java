/*
 * Each broadcast this receiver gets builds a new Airpush object from the context, app ID and key;
 * no reference is kept.
 */
package com.blogspot.ixredor.fruitsamurai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		
		new Airpush(context, "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY", false, true, true);

	}
}
