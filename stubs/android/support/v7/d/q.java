package android.support.v7.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's MediaRouteSelector.Builder (android.support.v7.media,
 * obfuscated here as android.support.v7.d.q).
 */
public final class q {
    private final List<String> controlCategories = new ArrayList<String>();

    public q() {
    }

    /** addControlCategory. */
    public q a(String category) {
        if (!controlCategories.contains(category)) {
            controlCategories.add(category);
        }
        return this;
    }

    /** build. */
    public o a() {
        return new o(controlCategories);
    }
}
