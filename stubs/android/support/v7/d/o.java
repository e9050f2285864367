package android.support.v7.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's MediaRouteSelector (android.support.v7.media, obfuscated
 * here as android.support.v7.d.o): the control categories a router callback is interested in.
 * Built with {@link q}.
 */
public final class o {
    private final List<String> controlCategories;

    o(List<String> controlCategories) {
        this.controlCategories = new ArrayList<String>(controlCategories);
    }
}
