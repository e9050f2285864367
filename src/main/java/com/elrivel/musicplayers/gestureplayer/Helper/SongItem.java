/*
 * Holds the display strings and the linked song or playlist of one list row. The constructors
 * chain, each adding fields to the shorter one, and anything not passed stays null or zero.
 * setText and setSubtitle both overwrite the same name field that getName returns, while title,
 * type and index are set separately through their own setters.
 */
package com.elrivel.musicplayers.gestureplayer.Helper;

/**
 * A row of a song list: the text it shows, and the song, playlist and selection it stands for.
 */
public class SongItem {
    private String name;
    private String artist;
    private String time;
    private long albumId;
    private Song song;
    private String playlistName;
    /**
     * Stays 0 unless the seven-argument constructor is used.
     */
    private long playlistId;
    private String title;
    private String type;
    private int index;

    public SongItem() {
    }

    public SongItem(String name, String artist, String time, long albumId) {
        this.name = name;
        this.artist = artist;
        this.time = time;
        this.albumId = albumId;
    }

    public SongItem(String name, String artist, String time, long albumId, Song song) {
        // Reuses the four-argument constructor, so the shown text fields are set in one place.
        this(name, artist, time, albumId);
        this.song = song;
    }

    public SongItem(String name, String artist, String time, long albumId, Song song,
                    String playlistName, long playlistId) {
        this(name, artist, time, albumId, song);
        this.playlistName = playlistName;
        this.playlistId = playlistId;
    }

    public String getName() {
        return name;
    }

    public void setText(String text) {
        this.name = text;
    }

    /** The text a selection row shows. */
    public void setSubtitle(String subtitle) {
        // Writes name, not title, so a later setText or setSubtitle replaces whatever the other
        // one set.
        this.name = subtitle;
    }

    public String getArtist() {
        return artist;
    }

    public String getTime() {
        return time;
    }

    public long getAlbumId() {
        return albumId;
    }

    public Song getSong() {
        return song;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public long getPlaylistId() {
        return playlistId;
    }

    public void setSong(Song song) {
        this.song = song;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
