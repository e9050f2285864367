package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' ResultCallback&lt;R&gt; (obfuscated here as z).
 */
public interface z<R> {
    /** onResult. */
    void a(R result);
}
