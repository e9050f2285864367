package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * Stand-in for Play services' RemoteMediaPlayer: the media channel to the receiver. It also
 * serves as the message callbacks for its namespace (Cast.CastApi.setMessageReceivedCallbacks).
 * With no receiver here, the loaded item, play and pause are recorded in the player itself and
 * every request is answered with a result at once.
 */
public class RemoteMediaPlayer {
    private static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    private boolean playing;
    private MediaInfo mediaInfo;

    public String getNamespace() {
        return NAMESPACE;
    }

    public PendingResult<MediaChannelResult> pause(GoogleApiClient client) {
        playing = false;
        return new PendingResult<MediaChannelResult>(new MediaChannelResult());
    }

    public PendingResult<MediaChannelResult> play(GoogleApiClient client) {
        playing = true;
        return new PendingResult<MediaChannelResult>(new MediaChannelResult());
    }

    /** The receiver takes the item and, with autoplay, plays it. */
    public PendingResult<MediaChannelResult> load(GoogleApiClient client, MediaInfo mediaInfo, boolean autoplay) {
        this.mediaInfo = mediaInfo;
        playing = autoplay;
        return new PendingResult<MediaChannelResult>(new MediaChannelResult());
    }

    /** The item the receiver has loaded, or null before any. */
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** What the receiver shows: whether it plays. The host's view of the device, for tests. */
    public boolean isPlaying() {
        return playing;
    }

    public PendingResult<MediaChannelResult> requestStatus(GoogleApiClient client) {
        return new PendingResult<MediaChannelResult>(new MediaChannelResult());
    }

    /** The answer to a media channel request. The app does not look inside it. */
    public static final class MediaChannelResult {
        MediaChannelResult() {
        }
    }
}
