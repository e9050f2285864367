package com.google.android.gms.ads;

/**
 * Stand-in for Play services' AdListener: overridden to hear that the banner's ad was loaded.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
