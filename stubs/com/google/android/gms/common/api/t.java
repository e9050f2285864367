package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener (obfuscated here as t).
 */
public interface t {
    /** onConnectionFailed. */
    void a(ConnectionResult result);
}
