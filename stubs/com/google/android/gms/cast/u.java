package com.google.android.gms.cast;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.q;

/**
 * Stand-in for Play services' RemoteMediaPlayer (obfuscated here as u): the media channel to the
 * receiver. It also serves as the message callbacks for its namespace (a_2.c.a(client, ns, this)).
 * With no receiver here, the loaded item, play and pause are recorded in the player itself and
 * every request is answered with a result at once.
 */
public class u {
    private static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    private boolean playing;
    private MediaInfo mediaInfo;

    public u() {
    }

    /** getNamespace. */
    public String a() {
        return NAMESPACE;
    }

    /** pause. */
    public PendingResult<y> a(q client) {
        playing = false;
        return new PendingResult<y>(new y());
    }

    /** play. */
    public PendingResult<y> b(q client) {
        playing = true;
        return new PendingResult<y>(new y());
    }

    /** load: the receiver takes the item and, with autoplay, plays it. */
    public PendingResult<y> a(q client, MediaInfo mediaInfo, boolean autoplay) {
        this.mediaInfo = mediaInfo;
        playing = autoplay;
        return new PendingResult<y>(new y());
    }

    /** getMediaInfo: the item the receiver has loaded, or null before any. */
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** What the receiver shows: whether it plays. The host's view of the device, for tests. */
    public boolean isPlaying() {
        return playing;
    }

    /** requestStatus. */
    public PendingResult<y> c(q client) {
        return new PendingResult<y>(new y());
    }
}
