package com.elrivel.musicplayers.gestureplayer.LastFm;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "artist" object of a Last.fm artist.getinfo reply, as read by Gson: its images and its bio.
 */
public class LastFmArtistInfo {
    /** In the order the service sends them: small, medium, large, extralarge, mega. */
    @SerializedName("image")
    public List<Image> images;
    public Bio bio;

    /** One image of the artist. */
    public static class Image {
        @SerializedName("#text")
        public String url;
        public String size;
    }

    /** The artist's biography. */
    public static class Bio {
        public String content;
    }
}
