package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Status: the outcome code of a call, 0 meaning success.
 */
public final class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
