/*
 * Reads, saves and deletes gesture bindings in the gestures table. Each call opens its own
 * LibraryDatabase helper and closes it in a finally block. getAll maps the five columns, by
 * position, into one GestureEntry per row. save relies on gesture_name being the table's primary
 * key.
 */
package com.elrivel.musicplayers.gestureplayer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;

import java.util.ArrayList;

/**
 * Stores the gesture bindings (GestureEntry) in the app's database, one row per gesture name.
 */
public class GestureItemLoader {

    private final Context context;

    public GestureItemLoader(Context context) {
        this.context = context;
    }

    /** Every saved binding, oldest first. */
    public ArrayList<GestureEntry> getAll() {
        ArrayList<GestureEntry> entries = new ArrayList<>();
        LibraryDatabase database = new LibraryDatabase(context);
        // The nested finally blocks close the cursor before the helper, even when a read throws.
        try {
            // The column order fixes the indexes read below, from 0 for gesture_name to 4 for
            // target_id, and ordering by rowid gives insertion order.
            Cursor cursor = database.getReadableDatabase().query("gestures",
                    new String[]{"gesture_name", "gesture_json", "type", "name", "target_id"},
                    null, null, null, null, "rowid");
            try {
                while (cursor.moveToNext()) {
                    entries.add(new GestureEntry(cursor.getString(0), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                }
            } finally {
                cursor.close();
            }
        } finally {
            database.close();
        }
        return entries;
    }

    /** Saves the binding, replacing any saved under the same gesture name. */
    public void save(GestureEntry entry) {
        ContentValues row = new ContentValues();
        row.put("gesture_name", entry.getGestureName());
        row.put("gesture_json", entry.getGestureJson());
        row.put("type", entry.getType());
        row.put("name", entry.getName());
        row.put("target_id", entry.getId());
        LibraryDatabase database = new LibraryDatabase(context);
        try {
            // REPLACE deletes the row with the same gesture_name and inserts a new one, so a
            // re-saved binding gets a new rowid and moves to the end of getAll.
            database.getWritableDatabase().insertWithOnConflict("gestures", null, row,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            database.close();
        }
    }

    public void delete(String gestureName) {
        LibraryDatabase database = new LibraryDatabase(context);
        try {
            database.getWritableDatabase().delete("gestures", "gesture_name=?", new String[]{gestureName});
        } finally {
            database.close();
        }
    }
}
