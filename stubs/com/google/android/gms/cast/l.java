package com.google.android.gms.cast;

/**
 * Stand-in for Play services' Cast.Listener (obfuscated here as l): events from the receiver
 * application. With no receiver on this host, nothing sends them.
 */
public class l {
    public l() {
    }

    /** onApplicationStatusChanged. */
    public void a() {
    }

    /** onVolumeChanged. */
    public void b() {
    }

    /** onApplicationDisconnected. */
    public void a(int statusCode) {
    }
}
