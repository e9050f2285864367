package com.google.android.gms.ads;

/**
 * Stand-in for Play services' AdListener (obfuscated here as a_2): overridden to hear that the
 * banner's ad was loaded.
 */
public abstract class a_2 {
    public a_2() {
    }

    /** onAdLoaded. */
    public void a() {
    }
}
