package com.google.android.gms.common.api;

import android.os.Bundle;

/**
 * Stand-in for Play services' GoogleApiClient.ConnectionCallbacks (obfuscated here as s).
 */
public interface s {
    /** onConnected; the hint is null for a plain connection. */
    void a(Bundle connectionHint);

    /** onConnectionSuspended. */
    void a(int cause);
}
