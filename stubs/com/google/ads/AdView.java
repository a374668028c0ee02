package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/** Ad stand-in: the banner's place in the layout; it loads and shows no ad (no network). */
public class AdView extends RelativeLayout {
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	public void loadAd(final AdRequest pAdRequest) {
	}
}
