package com.elrivel.musicplayers.gestureplayer.LastFm;

/**
 * A Last.fm artist.getinfo request: the name of the artist to look up.
 */
public class LastFmArtistRequest {
    public final String artistName;

    public LastFmArtistRequest(String artistName) {
        this.artistName = artistName;
    }
}
