package com.elrivel.musicplayers.gestureplayer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elrivel.musicplayers.gestureplayer.Helper.Album;

import java.util.ArrayList;

/**
 * The play history: how many times each song was played, kept by song id in the app's database.
 * The "Most Played" list (MusicLibrary.getPlaylistSongs(-2)) reads it.
 */
public class HistoryStore {

    private final Context context;

    public HistoryStore(Context context) {
        this.context = context;
    }

    /** Counts one more play of the song; the song's details are the library's, so only the id is kept. */
    public void recordPlay(Album record, int songId) {
        LibraryDatabase database = new LibraryDatabase(context);
        try {
            SQLiteDatabase db = database.getWritableDatabase();
            db.execSQL("INSERT OR IGNORE INTO history (song_id, play_count) VALUES (?, 0)", new Object[]{songId});
            db.execSQL("UPDATE history SET play_count = play_count + 1 WHERE song_id = ?", new Object[]{songId});
        } finally {
            database.close();
        }
    }

    /** The ids of the played songs, most played first. */
    public ArrayList<Long> getMostPlayedIds() {
        return LibraryDatabase.songIds(context, "history", "play_count DESC, song_id");
    }
}
