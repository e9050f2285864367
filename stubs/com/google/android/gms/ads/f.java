package com.google.android.gms.ads;

/**
 * Stand-in for Play services' AdRequest.Builder (obfuscated here as f).
 */
public final class f {
    public f() {
    }

    /** build. */
    public d_2 a() {
        return new d_2();
    }
}
