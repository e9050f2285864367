package android.support.v7.d;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's media router (android.support.v7.media.MediaRouter, shipped
 * obfuscated here as android.support.v7.d.r). It keeps the callbacks the app registers. The host
 * has no cast devices, so routes are never discovered: the host's part is to announce a route
 * being selected or unselected with {@link #selectRoute(ag)} / {@link #unselectRoute(ag)}, which
 * tell every registered callback.
 */
public final class r {
    private static r router;

    private final Context context;
    private final List<t> callbacks = new ArrayList<t>();

    private r(Context context) {
        this.context = context;
    }

    /** getInstance: one router per application. */
    public static r a(Context context) {
        Context app = context.getApplicationContext();
        if (router == null || router.context != app) {
            router = new r(app);
        }
        return router;
    }

    /** addCallback: registers the callback once; adding it again keeps a single entry. */
    public void a(o selector, t callback, int flags) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** removeCallback. */
    public void a(t callback) {
        callbacks.remove(callback);
    }

    /** Host hook: the user picked this route; every registered callback hears onRouteSelected. */
    public void selectRoute(ag route) {
        for (t callback : new ArrayList<t>(callbacks)) {
            callback.onRouteSelected(this, route);
        }
    }

    /** Host hook: this route was let go; every registered callback hears onRouteUnselected. */
    public void unselectRoute(ag route) {
        for (t callback : new ArrayList<t>(callbacks)) {
            callback.onRouteUnselected(this, route);
        }
    }
}
