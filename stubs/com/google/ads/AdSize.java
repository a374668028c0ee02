package com.google.ads;

/** Ad stand-in: the banner size asked for; no ad is fetched here. */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
