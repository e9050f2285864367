package com.google.android.gms.common;

/**
 * Stand-in for Play services' ConnectionResult: what a failed client connection reports to its
 * OnConnectionFailedListener. The app only takes it as a
 * parameter type; the stand-in client never fails to connect, so none is ever made.
 */
public final class ConnectionResult {
    private ConnectionResult() {
    }
}
