package com.google.android.gms.cast;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' MediaMetadata: the texts of a media item, such as its title and
 * artist, kept by key for the receiver to show.
 */
public final class MediaMetadata {
    /** A music track; the type tells the receiver how to show the item, and this host has none. */
    public static final int MEDIA_TYPE_MUSIC_TRACK = 3;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_ARTIST = "com.google.android.gms.cast.metadata.ARTIST";

    private final Map<String, String> values = new HashMap<String, String>();

    public MediaMetadata(int mediaType) {
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    /** The text under the key, or null when none was put. */
    public String getString(String key) {
        return values.get(key);
    }
}
