package android.support.v7.d;

import android.os.Bundle;

/**
 * Stand-in for the support library's MediaRouter.RouteInfo (android.support.v7.media, obfuscated
 * here as android.support.v7.d.ag). The host makes one with the route's extras (for a cast route,
 * a bundle carrying the device, see CastDevice) and hands it to r.selectRoute / r.unselectRoute.
 */
public final class ag {
    private final Bundle extras;

    public ag(Bundle extras) {
        this.extras = extras;
    }

    /** getExtras. */
    public Bundle n() {
        return extras;
    }
}
