package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' ResultCallback&lt;R&gt;.
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
