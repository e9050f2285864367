/*
 * Opens the app's SQLite file at schema version 1 and creates its three tables on first use.
 * songIds lists the song_id column of any of these tables in an order the caller gives. Callers
 * build a new helper for each operation and close it afterwards.
 */
package com.elrivel.musicplayers.gestureplayer.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's own SQLite database: favourite songs, saved gesture bindings and the play history.
 */
class LibraryDatabase extends SQLiteOpenHelper {

    LibraryDatabase(Context context) {
        super(context, "gestureplayer.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // song_id is UNIQUE, so a song is a favourite at most once, and ordering by _id gives the
        // order of adding.
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, song_id INTEGER UNIQUE)");
        db.execSQL("CREATE TABLE gestures (gesture_name TEXT PRIMARY KEY, gesture_json TEXT, type TEXT,"
                + " name TEXT, target_id TEXT)");
        // With song_id as the key, HistoryStore's INSERT OR IGNORE creates a row only on a song's
        // first play.
        db.execSQL("CREATE TABLE history (song_id INTEGER PRIMARY KEY, play_count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The song ids kept in a table, in the given order. */
    static ArrayList<Long> songIds(Context context, String table, String orderBy) {
        ArrayList<Long> ids = new ArrayList<>();
        LibraryDatabase database = new LibraryDatabase(context);
        try {
            Cursor cursor = database.getReadableDatabase().query(table, new String[]{"song_id"},
                    null, null, null, null, orderBy);
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        } finally {
            database.close();
        }
        return ids;
    }
}
