package com.elrivel.musicplayers.gestureplayer.Helper;

/**
 * One row of the media library: a song, or an album, artist, genre or playlist entry that reuses
 * the same fields. Saved and restored as JSON with Gson, so every value is a plain field.
 */
public class Song {
    private long id;
    private String title;
    private String artist;
    private String album;
    private long albumId;
    private long duration;
    private String path;
    private String composer;
    private int trackNumber;
    private String folder;

    public Song() {
    }

    public Song(long id, String title, String artist, String album, long albumId, long duration,
                String path, String composer, int trackNumber, String folder) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumId = albumId;
        this.duration = duration;
        this.path = path;
        this.composer = composer;
        this.trackNumber = trackNumber;
        this.folder = folder;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The name of a genre or playlist entry, which is kept as its title. */
    public String getName() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public String getComposer() {
        return composer;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public String getFolder() {
        return folder;
    }

    @Override
    public String toString() {
        return title;
    }
}
