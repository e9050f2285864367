package com.google.android.gms.cast;

/**
 * Stand-in for Play services' RemoteMediaPlayer.MediaChannelResult (obfuscated here as y): the
 * answer to a media channel request. The app does not look inside it.
 */
public final class y {
    y() {
    }
}
