package com.elrivel.musicplayers.gestureplayer.LastFm;

/**
 * Receives the answer to a LastFmManager request, always on the main thread.
 */
public interface LastFmCallback {
    /** The artist info arrived. */
    void onInfoLoaded(LastFmArtistInfo info);

    /** The service answered with an error, or it could not be reached. */
    void onFailure();
}
