package com.google.ads;

/** Ad stand-in: a request for an ad, which is never sent. */
public class AdRequest {
}
