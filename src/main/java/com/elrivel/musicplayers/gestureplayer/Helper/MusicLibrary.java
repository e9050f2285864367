package com.elrivel.musicplayers.gestureplayer.Helper;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.elrivel.musicplayers.gestureplayer.database.HistoryStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's view of the device's media library: songs, albums, artists, genres and playlists read
 * from MediaStore as Song lists (album, artist and genre entries reuse Song's fields), in the sort
 * orders the sort menus store, plus helpers for durations, album art and the running service.
 */
public class MusicLibrary {

    /** Columns read for a song; the first one is the song's id. */
    private static final String[] SONG_COLUMNS = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.COMPOSER, MediaStore.Audio.Media.TRACK};

    private static final String IS_MUSIC = MediaStore.Audio.Media.IS_MUSIC + "!=0";

    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String getAlbumArtPath(long albumId) {
        return "content://media/external/audio/albumart/" + albumId;
    }

    /** The album's cover, or null when it has none or it can't be read. */
    public static Bitmap loadAlbumArt(Context context, long albumId) {
        try {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(getAlbumArtPath(albumId)));
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every music file, in the order chosen in the songs tab (al_order/order). The id breaks ties,
     * so every caller gets the same order and an index means the same song everywhere.
     */
    public static ArrayList<Song> getAllSongs(Context context) {
        String order = context.getSharedPreferences("al_order", Context.MODE_PRIVATE)
                .getString("order", MediaStore.Audio.Media.TITLE_KEY);
        return querySongs(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                IS_MUSIC, null, order + ", " + MediaStore.Audio.Media._ID);
    }

    /** One entry per album: id and albumId are the album's id, title and album its name. */
    public static ArrayList<Song> getAlbums(Context context) {
        String order = context.getSharedPreferences("alb_order", Context.MODE_PRIVATE)
                .getString("order", MediaStore.Audio.Albums.ALBUM_KEY);
        ArrayList<Song> albums = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST},
                null, null, order + ", " + MediaStore.Audio.Albums._ID);
        if (cursor == null) {
            return albums;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String album = cursor.getString(1);
                albums.add(new Song(id, album, cursor.getString(2), album, id, 0, null, null, 0, null));
            }
        } finally {
            cursor.close();
        }
        return albums;
    }

    /**
     * One entry per artist: id, title and artist, with the number of albums as album and the number
     * of tracks as duration.
     */
    public static ArrayList<Song> getArtists(Context context) {
        String order = context.getSharedPreferences("ar_order", Context.MODE_PRIVATE)
                .getString("order", MediaStore.Audio.Artists.ARTIST_KEY);
        ArrayList<Song> artists = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
                        MediaStore.Audio.Artists.NUMBER_OF_ALBUMS, MediaStore.Audio.Artists.NUMBER_OF_TRACKS},
                null, null, order + ", " + MediaStore.Audio.Artists._ID);
        if (cursor == null) {
            return artists;
        }
        try {
            while (cursor.moveToNext()) {
                String artist = cursor.getString(1);
                artists.add(new Song(cursor.getLong(0), artist, artist, String.valueOf(cursor.getInt(2)), 0,
                        cursor.getLong(3), null, null, 0, null));
            }
        } finally {
            cursor.close();
        }
        return artists;
    }

    /** One entry per genre, by name: id and title (the name). */
    public static ArrayList<Song> getGenres(Context context) {
        ArrayList<Song> genres = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME},
                null, null, MediaStore.Audio.Genres.NAME + ", " + MediaStore.Audio.Genres._ID);
        if (cursor == null) {
            return genres;
        }
        try {
            while (cursor.moveToNext()) {
                genres.add(new Song(cursor.getLong(0), cursor.getString(1), null, null, 0, 0, null, null, 0, null));
            }
        } finally {
            cursor.close();
        }
        return genres;
    }

    /** The album's songs, only the given artist's unless artist is empty (al_order/order_alb). */
    public static ArrayList<Song> getAlbumSongs(Context context, String album, String artist) {
        String selection = IS_MUSIC + " AND " + MediaStore.Audio.Media.ALBUM + "=?";
        String[] args = {album};
        if (artist != null && artist.length() > 0) {
            selection += " AND " + MediaStore.Audio.Media.ARTIST + "=?";
            args = new String[]{album, artist};
        }
        return querySongs(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                selection, args, albumSongsOrder(context));
    }

    public static ArrayList<Song> getAlbumSongs(Context context, long albumId) {
        return querySongs(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                IS_MUSIC + " AND " + MediaStore.Audio.Media.ALBUM_ID + "=?",
                new String[]{String.valueOf(albumId)}, albumSongsOrder(context));
    }

    private static String albumSongsOrder(Context context) {
        return context.getSharedPreferences("al_order", Context.MODE_PRIVATE)
                .getString("order_alb", MediaStore.Audio.Media.TRACK + ", " + MediaStore.Audio.Media.TITLE_KEY)
                + ", " + MediaStore.Audio.Media._ID;
    }

    /** The artist's songs, in the order chosen on the artist screen (al_order/order_art). */
    public static ArrayList<Song> getArtistSongs(Context context, String artist) {
        String order = context.getSharedPreferences("al_order", Context.MODE_PRIVATE)
                .getString("order_art", MediaStore.Audio.Media.TITLE_KEY);
        return querySongs(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                IS_MUSIC + " AND " + MediaStore.Audio.Media.ARTIST + "=?", new String[]{artist},
                order + ", " + MediaStore.Audio.Media._ID);
    }

    public static ArrayList<Song> getGenreSongs(Context context, long genreId) {
        return querySongs(context, MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
                songColumns(MediaStore.Audio.Genres.Members.AUDIO_ID), IS_MUSIC, null,
                MediaStore.Audio.Genres.Members.TITLE_KEY + ", " + MediaStore.Audio.Genres.Members.AUDIO_ID);
    }

    /**
     * The playlist's songs in play order, each with the song's own id. Two ids are not playlists:
     * -1 ("Recently Added") gives the newest songs first and -2 ("Most Played") the songs of the
     * play history, most played first.
     */
    public static ArrayList<Song> getPlaylistSongs(Context context, long playlistId) {
        if (playlistId == -1) {
            return querySongs(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, IS_MUSIC, null,
                    MediaStore.Audio.Media.DATE_ADDED + " DESC, " + MediaStore.Audio.Media._ID + " DESC");
        }
        if (playlistId == -2) {
            return getSongsByIds(context, new HistoryStore(context).getMostPlayedIds());
        }
        return querySongs(context, MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                songColumns(MediaStore.Audio.Playlists.Members.AUDIO_ID), null, null,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER);
    }

    /** The library's songs with these ids, in the order of the ids; unknown ids are left out. */
    public static ArrayList<Song> getSongsByIds(Context context, List<Long> ids) {
        Map<Long, Song> byId = new HashMap<>();
        for (Song song : querySongs(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                null, null, null)) {
            byId.put(song.getId(), song);
        }
        ArrayList<Song> songs = new ArrayList<>();
        for (Long id : ids) {
            Song song = byId.get(id);
            if (song != null) {
                songs.add(song);
            }
        }
        return songs;
    }

    /** The artist's albums: album is the name, id and albumId the album's id, title the artist. */
    public static ArrayList<Song> getArtistAlbums(Context context, String artist) {
        ArrayList<Song> albums = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM},
                MediaStore.Audio.Albums.ARTIST + "=?", new String[]{artist},
                MediaStore.Audio.Albums.ALBUM_KEY + ", " + MediaStore.Audio.Albums._ID);
        if (cursor == null) {
            return albums;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                albums.add(new Song(id, artist, artist, cursor.getString(1), id, 0, null, null, 0, null));
            }
        } finally {
            cursor.close();
        }
        return albums;
    }

    /**
     * The library's song for this file or, for a file the library doesn't know, one made from the
     * file's own tags, titled with the file name when it has no title. Never null.
     */
    public static Song getSongFromPath(String path, Context context) {
        ArrayList<Song> songs = querySongs(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                MediaStore.Audio.Media.DATA + "=?", new String[]{path}, MediaStore.Audio.Media._ID);
        if (!songs.isEmpty()) {
            return songs.get(0);
        }
        File file = new File(path);
        String title = file.getName();
        String artist = null;
        String album = null;
        String composer = null;
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) != null) {
                title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            }
            artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            composer = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (time != null) {
                duration = Long.parseLong(time);
            }
        } catch (RuntimeException e) {
            // An unreadable file keeps the file name as its only tag.
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        return new Song(-1, title, artist, album, 0, duration, path, composer, 0, file.getParent());
    }

    /** The song paths of the folder opened last, as FolderSongsLoadTask stores them. */
    public static ArrayList<String> getFolders(Context context) {
        String json = context.getSharedPreferences("folder", Context.MODE_PRIVATE).getString("folder", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /** Big (expanded) notifications exist from API 16 on. */
    public static boolean getBigNotificationSetting() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** RemoteControlClient, the lock-screen media controls, exists from API 14 on. */
    public static boolean getMediaSessionSetting() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** SONG_COLUMNS with the song's id read from idColumn. */
    private static String[] songColumns(String idColumn) {
        String[] columns = SONG_COLUMNS.clone();
        columns[0] = idColumn;
        return columns;
    }

    private static ArrayList<Song> querySongs(Context context, Uri uri, String[] columns, String selection,
                                              String[] args, String order) {
        ArrayList<Song> songs = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, columns, selection, args, order);
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(6);
                songs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getLong(5), path,
                        cursor.getString(7), cursor.getInt(8), path == null ? null : new File(path).getParent()));
            }
        } finally {
            cursor.close();
        }
        return songs;
    }
}
