package android.support.v7.media;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's media router (android.support.v7.media.MediaRouter), which
 * is not served here. It keeps the callbacks the app registers. The host has no cast devices, so
 * routes are never discovered: the host's part is to announce a route being selected or
 * unselected with {@link #selectRoute(RouteInfo)} / {@link #unselectRoute(RouteInfo)}, which tell
 * every registered callback.
 */
public final class MediaRouter {
    /** Flag for addCallback: scan actively for routes. */
    public static final int CALLBACK_FLAG_PERFORM_ACTIVE_SCAN = 1;

    private static MediaRouter router;

    private final Context context;
    private final List<Callback> callbacks = new ArrayList<Callback>();

    private MediaRouter(Context context) {
        this.context = context;
    }

    /** One router per application. */
    public static MediaRouter getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (router == null || router.context != app) {
            router = new MediaRouter(app);
        }
        return router;
    }

    /** Registers the callback once; adding it again keeps a single entry. */
    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Host hook: the user picked this route; every registered callback hears onRouteSelected. */
    public void selectRoute(RouteInfo route) {
        for (Callback callback : new ArrayList<Callback>(callbacks)) {
            callback.onRouteSelected(this, route);
        }
    }

    /** Host hook: this route was let go; every registered callback hears onRouteUnselected. */
    public void unselectRoute(RouteInfo route) {
        for (Callback callback : new ArrayList<Callback>(callbacks)) {
            callback.onRouteUnselected(this, route);
        }
    }

    /**
     * A media route. The host makes one with the route's extras (for a cast route, a bundle
     * carrying the device, see CastDevice) and hands it to selectRoute / unselectRoute.
     */
    public static final class RouteInfo {
        private final Bundle extras;

        public RouteInfo(Bundle extras) {
            this.extras = extras;
        }

        public Bundle getExtras() {
            return extras;
        }
    }

    /** Route events; subclasses override the ones they care about. */
    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
        }
    }
}
