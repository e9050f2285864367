package com.elrivel.musicplayers.gestureplayer.Helper;

/**
 * One played song as the play history records it.
 */
public class Album {
    final long id;
    final String title;
    final String artist;
    final String album;
    final String albumId;
    final String folder;
    final String path;
    final String duration;
    final int playCount;

    public Album(long id, String title, String artist, String album, String albumId, String folder,
                 String path, String duration, String data, int playCount) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumId = albumId;
        this.folder = folder;
        this.path = path;
        this.duration = duration;
        this.playCount = playCount;
    }
}
