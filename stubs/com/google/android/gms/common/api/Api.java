package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Api&lt;O&gt;: names one API a client can be built with, O being the
 * type of its options (for cast, Cast.API with CastOptions).
 */
public final class Api<O> {
    public Api() {
    }
}
