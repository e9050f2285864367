/*
 * Holds a row's display name, subtitle, numeric id and two free string fields, path and value. It
 * is filled either through the no-argument constructor and setters or through the four-argument
 * constructor.
 */
package com.elrivel.musicplayers.gestureplayer.Helper;

import android.graphics.Bitmap;

/**
 * A row of an album, artist, genre, playlist or gesture list.
 */
public class AlbumItem {
    private String albumName;
    private String artistName;
    private long albumId;
    private String path;
    private String value;

    /**
     * Leaves every string null and albumId 0. albumId has no setter, so rows built this way keep
     * id 0.
     */
    public AlbumItem() {
    }

    public AlbumItem(String albumName, Bitmap art, String artistName, long albumId) {
        this.albumName = albumName;
        this.artistName = artistName;
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    /**
     * setTitle writes albumName, so a title set on a non-album row is read back through
     * getAlbumName, and setArtist likewise feeds getArtistName.
     */
    public void setTitle(String title) {
        this.albumName = title;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtist(String artist) {
        this.artistName = artist;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
