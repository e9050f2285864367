package android.support.v7.d;

/**
 * Stand-in for the support library's MediaRouter.Callback (android.support.v7.media, obfuscated
 * here as android.support.v7.d.t). Subclasses override the route events they care about.
 */
public abstract class t {
    public t() {
    }

    /** A route was selected. */
    public void onRouteSelected(r router, ag route) {
    }

    /** A route was unselected. */
    public void onRouteUnselected(r router, ag route) {
    }
}
