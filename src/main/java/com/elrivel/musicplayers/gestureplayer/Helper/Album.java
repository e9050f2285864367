package com.elrivel.musicplayers.gestureplayer.Helper;

/**
 * One played song as SongService hands it to HistoryStore.recordPlay. The history counts plays by
 * the song id given beside it, and the song's details stay in the media library, so the record
 * keeps none of them.
 */
public class Album {
    public Album(long id, String title, String artist, String album, String albumId, String folder,
                 String path, String duration, String data, int playCount) {
    }
}
