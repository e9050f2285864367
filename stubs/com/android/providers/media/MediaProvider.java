package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's media provider (authority "media"), which Robolectric does not have.
 * It keeps in SQLite the audio rows that the device's media scanner would insert through
 * MediaStore.Audio.Media, and derives the album, artist and genre rows from them (the "genre"
 * column of an inserted song names its genre). Playlists and their members are kept in their own
 * tables, including the move that MediaStore.Audio.Playlists.Members.moveItem asks for
 * (an update of .../playlists/ID/members/FROM?move=true with play_order = TO). There is no album
 * art: opening .../audio/albumart/ID fails with FileNotFoundException, as ContentProvider does by
 * default. Every volume name (external, internal) reaches the same tables.
 * Updating a song row's title, artist or album (a tag editor) renews its keys and ids.
 */
public class MediaProvider extends ContentProvider {

    private static final int AUDIO = 1;
    private static final int ALBUMS = 2;
    private static final int ARTISTS = 3;
    private static final int GENRES = 4;
    private static final int GENRE_MEMBERS = 5;
    private static final int PLAYLISTS = 6;
    private static final int PLAYLIST_MEMBERS = 7;
    private static final int PLAYLIST_MEMBER_ID = 8;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "*/audio/media", AUDIO);
        MATCHER.addURI("media", "*/audio/albums", ALBUMS);
        MATCHER.addURI("media", "*/audio/artists", ARTISTS);
        MATCHER.addURI("media", "*/audio/genres", GENRES);
        MATCHER.addURI("media", "*/audio/genres/#/members", GENRE_MEMBERS);
        MATCHER.addURI("media", "*/audio/playlists", PLAYLISTS);
        MATCHER.addURI("media", "*/audio/playlists/#/members", PLAYLIST_MEMBERS);
        MATCHER.addURI("media", "*/audio/playlists/#/members/#", PLAYLIST_MEMBER_ID);
    }

    /** The song columns that the member views repeat from the audio table. */
    private static final String[] AUDIO_COLUMNS = {
            "_data", "_display_name", "date_added", "mime_type", "title", "title_key", "artist",
            "artist_id", "artist_key", "album", "album_id", "album_key", "composer", "genre",
            "genre_id", "track", "year", "duration", "is_music", "is_ringtone", "is_alarm",
            "is_notification"};

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new MediaDatabase(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        switch (MATCHER.match(uri)) {
            case AUDIO:
                builder.setTables("audio");
                break;
            case ALBUMS:
                builder.setTables("albums");
                break;
            case ARTISTS:
                builder.setTables("artists");
                break;
            case GENRES:
                builder.setTables("genres");
                break;
            case GENRE_MEMBERS:
                builder.setTables("genre_members");
                selection = withId("genre_id", selection);
                selectionArgs = withIdArg(uri.getPathSegments().get(3), selectionArgs);
                break;
            case PLAYLISTS:
                builder.setTables("playlists");
                break;
            case PLAYLIST_MEMBERS:
                builder.setTables("playlist_members");
                selection = withId("playlist_id", selection);
                selectionArgs = withIdArg(uri.getPathSegments().get(3), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return builder.query(helper.getReadableDatabase(), projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues(values);
        switch (MATCHER.match(uri)) {
            case AUDIO:
                fillAudioRow(db, row);
                return ContentUris.withAppendedId(uri, db.insertOrThrow("audio", null, row));
            case PLAYLISTS:
                row.put("date_added", System.currentTimeMillis() / 1000);
                return ContentUris.withAppendedId(uri, db.insertOrThrow("playlists", null, row));
            case PLAYLIST_MEMBERS:
                row.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
                return ContentUris.withAppendedId(uri, db.insertOrThrow("playlist_map", null, row));
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (MATCHER.match(uri)) {
            case PLAYLISTS: {
                // The members of a removed playlist go with it.
                Cursor cursor = db.query("playlists", new String[]{"_id"}, selection, selectionArgs,
                        null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        db.delete("playlist_map", "playlist_id=?",
                                new String[]{cursor.getString(0)});
                    }
                } finally {
                    cursor.close();
                }
                return db.delete("playlists", selection, selectionArgs);
            }
            case PLAYLIST_MEMBERS:
                return db.delete("playlist_map", withId("playlist_id", selection),
                        withIdArg(uri.getPathSegments().get(3), selectionArgs));
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) == AUDIO) {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues row = new ContentValues(values);
            fillAudioKeys(db, row);
            return db.update("audio", row, selection, selectionArgs);
        }
        if (MATCHER.match(uri) != PLAYLIST_MEMBER_ID || !"true".equals(uri.getQueryParameter("move"))) {
            throw new IllegalArgumentException("Unsupported update of " + uri);
        }
        long playlistId = Long.parseLong(uri.getPathSegments().get(3));
        int from = Integer.parseInt(uri.getLastPathSegment());
        int to = values.getAsInteger(MediaStore.Audio.Playlists.Members.PLAY_ORDER);
        return moveMember(helper.getWritableDatabase(), playlistId, from, to);
    }

    /**
     * Moves the member at position from (0-based, in play order) to position to, shifting the ones
     * in between; the play order values already in use are handed out again in the new order.
     * Returns the number of rows whose play order changed, 0 when a position is out of range.
     */
    private int moveMember(SQLiteDatabase db, long playlistId, int from, int to) {
        List<Long> ids = new ArrayList<>();
        List<Long> orders = new ArrayList<>();
        Cursor cursor = db.query("playlist_map", new String[]{"_id", "play_order"}, "playlist_id=?",
                new String[]{String.valueOf(playlistId)}, null, null, "play_order, _id");
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
                orders.add(cursor.getLong(1));
            }
        } finally {
            cursor.close();
        }
        if (from < 0 || to < 0 || from >= ids.size() || to >= ids.size() || from == to) {
            return 0;
        }
        ids.add(to, ids.remove(from));
        int changed = 0;
        db.beginTransaction();
        try {
            for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
                ContentValues row = new ContentValues();
                row.put("play_order", orders.get(i));
                changed += db.update("playlist_map", row, "_id=?",
                        new String[]{String.valueOf(ids.get(i))});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return changed;
    }

    /**
     * Completes a song row the way the scanner's provider does: the sort keys, the album, artist
     * and genre ids (one per distinct name), the display name and the date added.
     */
    private static void fillAudioRow(SQLiteDatabase db, ContentValues row) {
        String path = row.getAsString("_data");
        String fileName = path == null ? null : new File(path).getName();
        if (row.getAsString("title") == null) {
            row.put("title", fileName);
        }
        if (row.getAsString("artist") == null) {
            row.put("artist", MediaStore.UNKNOWN_STRING);
        }
        if (row.getAsString("album") == null) {
            row.put("album", MediaStore.UNKNOWN_STRING);
        }
        if (!row.containsKey("date_added")) {
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        row.put("_display_name", fileName);
        row.put("title_key", key(row.getAsString("title")));
        row.put("artist_key", key(row.getAsString("artist")));
        row.put("album_key", key(row.getAsString("album")));
        row.put("artist_id", nameId(db, "artist", row.getAsString("artist")));
        row.put("album_id", nameId(db, "album", row.getAsString("album")));
        String genre = row.getAsString("genre");
        if (genre != null) {
            row.put("genre_id", nameId(db, "genre", genre));
        }
    }

    /** Keeps the keys and ids of an edited song in step with the title, artist and album it gets. */
    private static void fillAudioKeys(SQLiteDatabase db, ContentValues row) {
        if (row.containsKey("title")) {
            row.put("title_key", key(row.getAsString("title")));
        }
        if (row.containsKey("artist")) {
            row.put("artist_key", key(row.getAsString("artist")));
            row.put("artist_id", nameId(db, "artist", row.getAsString("artist")));
        }
        if (row.containsKey("album")) {
            row.put("album_key", key(row.getAsString("album")));
            row.put("album_id", nameId(db, "album", row.getAsString("album")));
        }
    }

    /** A case-insensitive sort key for a title, artist or album name. */
    private static String key(String name) {
        return name == null ? null : name.trim().toLowerCase(Locale.ROOT);
    }

    /** The id kept for this album, artist or genre name, made on first use. */
    private static long nameId(SQLiteDatabase db, String kind, String name) {
        String[] args = {kind, name};
        Cursor cursor = db.query("names", new String[]{"_id"}, "kind=? AND name=?", args, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        ContentValues row = new ContentValues();
        row.put("kind", kind);
        row.put("name", name);
        return db.insertOrThrow("names", null, row);
    }

    private static String withId(String column, String selection) {
        return selection == null ? column + "=?" : column + "=? AND (" + selection + ")";
    }

    private static String[] withIdArg(String id, String[] selectionArgs) {
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = id;
        for (int i = 0; i < count; i++) {
            args[i + 1] = selectionArgs[i];
        }
        return args;
    }

    /** An in-memory database: the songs live as long as the provider. */
    private static class MediaDatabase extends SQLiteOpenHelper {

        MediaDatabase(Context context) {
            super(context, null, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " _display_name TEXT, date_added INTEGER, mime_type TEXT, title TEXT,"
                    + " title_key TEXT, artist TEXT, artist_id INTEGER, artist_key TEXT, album TEXT,"
                    + " album_id INTEGER, album_key TEXT, composer TEXT, genre TEXT, genre_id INTEGER,"
                    + " track INTEGER DEFAULT 0, year INTEGER, duration INTEGER DEFAULT 0,"
                    + " is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0,"
                    + " is_alarm INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE names (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT,"
                    + " name TEXT, UNIQUE (kind, name))");
            db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " _data TEXT, date_added INTEGER, date_modified INTEGER)");
            db.execSQL("CREATE TABLE playlist_map (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
            db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, album_key,"
                    + " MIN(artist) AS artist, COUNT(*) AS numsongs,"
                    + " MIN(year) AS minyear, MAX(year) AS maxyear"
                    + " FROM audio WHERE is_music != 0 GROUP BY album_id");
            db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, artist_key,"
                    + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks"
                    + " FROM audio WHERE is_music != 0 GROUP BY artist_id");
            db.execSQL("CREATE VIEW genres AS SELECT genre_id AS _id, genre AS name"
                    + " FROM audio WHERE genre_id IS NOT NULL GROUP BY genre_id");
            db.execSQL("CREATE VIEW genre_members AS SELECT *, _id AS audio_id FROM audio");
            StringBuilder columns = new StringBuilder();
            for (String column : AUDIO_COLUMNS) {
                columns.append(", a.").append(column).append(" AS ").append(column);
            }
            db.execSQL("CREATE VIEW playlist_members AS SELECT m._id AS _id,"
                    + " m.playlist_id AS playlist_id, m.audio_id AS audio_id,"
                    + " m.play_order AS play_order" + columns
                    + " FROM playlist_map m JOIN audio a ON a._id = m.audio_id");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
