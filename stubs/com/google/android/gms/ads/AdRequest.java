package com.google.android.gms.ads;

/**
 * Stand-in for Play services' AdRequest, made by its {@link Builder}.
 */
public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
