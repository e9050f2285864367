package com.google.android.gms.cast;

/**
 * Stand-in for Play services' CastMediaControlIntent: names the media route control category of a
 * cast receiver application.
 */
public final class CastMediaControlIntent {
    private static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastMediaControlIntent() {
    }

    /** The control category for routes that can run this receiver application. */
    public static String categoryForCast(String applicationId) {
        return CATEGORY_CAST + "/" + applicationId;
    }
}
