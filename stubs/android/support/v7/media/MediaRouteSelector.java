package android.support.v7.media;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's MediaRouteSelector (android.support.v7.media): the control
 * categories a router callback is interested in. Built with {@link Builder}.
 */
public final class MediaRouteSelector {
    private final List<String> controlCategories;

    MediaRouteSelector(List<String> controlCategories) {
        this.controlCategories = new ArrayList<String>(controlCategories);
    }

    public static final class Builder {
        private final List<String> controlCategories = new ArrayList<String>();

        public Builder addControlCategory(String category) {
            if (!controlCategories.contains(category)) {
                controlCategories.add(category);
            }
            return this;
        }

        public MediaRouteSelector build() {
            return new MediaRouteSelector(controlCategories);
        }
    }
}
