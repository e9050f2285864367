package com.google.android.gms.ads;

/**
 * Stand-in for Play services' AdRequest (obfuscated here as d_2), made by {@link f}.
 */
public final class d_2 {
    d_2() {
    }
}
