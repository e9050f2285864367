package com.google.android.gms.cast;

/**
 * Stand-in for Play services' Cast.CastOptions (obfuscated here as j): the device to cast to and
 * the listener for the receiver application's events, given to the client with a_2.b.
 */
public final class j {
    private final CastDevice device;
    private final l listener;

    j(CastDevice device, l listener) {
        this.device = device;
        this.listener = listener;
    }

    /** builder. */
    public static k a(CastDevice device, l listener) {
        return new k(device, listener);
    }
}
