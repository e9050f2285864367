package com.google.android.gms.crypto;

/**
 * Stand-in for the Play services keyed setting that common.stats.c reads: a key with a default.
 */
public class aen<T> {
    private final String key;
    private final T value;

    private aen(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public static <T> aen<T> a(String key, T defaultValue) {
        return new aen<T>(key, defaultValue);
    }
}
