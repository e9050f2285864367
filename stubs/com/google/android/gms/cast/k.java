package com.google.android.gms.cast;

/**
 * Stand-in for Play services' Cast.CastOptions.Builder (obfuscated here as k).
 */
public final class k {
    private final CastDevice device;
    private final l listener;

    k(CastDevice device, l listener) {
        this.device = device;
        this.listener = listener;
    }

    /** build. */
    public j a() {
        return new j(device, listener);
    }
}
