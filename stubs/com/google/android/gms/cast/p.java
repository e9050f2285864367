package com.google.android.gms.cast;

/**
 * Stand-in for Play services' CastMediaControlIntent (obfuscated here as p): names the media
 * route control category of a cast receiver application.
 */
public final class p {
    private static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private p() {
    }

    /** categoryForCast: the control category for routes that can run this receiver application. */
    public static String a(String applicationId) {
        return CATEGORY_CAST + "/" + applicationId;
    }
}
