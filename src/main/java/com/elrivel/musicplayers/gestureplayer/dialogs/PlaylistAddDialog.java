/*
 * Lists the device's MediaStore playlists and adds one song, or an array of songs, to the playlist
 * the user taps. The constructor used sets multipleSongs, which PlaylistPickListener reads to
 * choose addSongToPlaylist or addSongsToPlaylist. onCreate builds the adapter over the static
 * playlistItems list, then loadPlaylists fills that list and ids in the same order, so a tapped
 * position indexes ids.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.Album;
import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.ArtistAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAddDialog extends Dialog
{
    Activity activity;
    long songId;
    long[] songIds;
    /**
     * True means songIds is used; false means songId.
     */
    boolean multipleSongs;

    private RecyclerView recyclerView;
    /**
     * Static, so this list is shared by every instance of this dialog; the adapter displays this
     * list.
     */
    private static List<AlbumItem> playlistItems = new ArrayList<>();
    private static List<Album> playlistEntries = new ArrayList<>();
    private ArtistAdapter adapter;
    private String[] names;
    /**
     * Playlist ids by list position, filled by loadPlaylists and read by PlaylistPickListener.
     */
    long[] ids;

    public PlaylistAddDialog(Activity context, long id) {
        super(context);
        activity = context;
        songId = id;
        multipleSongs = false;
    }

    public PlaylistAddDialog(Activity context, long[] ids) {
        super(context);
        activity = context;
        songIds = ids;
        multipleSongs = true;
    }

    /**
     * Stores each playlist row at the same index i in ids, names and playlistItems, with room for
     * 1000 rows; column 0 is _ID and column 1 is NAME, in the order queryPlaylists asks for them.
     * Needs the adapter from onCreate, since it calls adapter.clear() first.
     */
    public void loadPlaylists(Context context)
    {
        adapter.clear();
        int count = 1000;


        ids = new long[count];
        names = new String[count];

        long id;
        String name;
        int i = 0;
        Cursor cursor = queryPlaylists(context);

        if(cursor != null && cursor.moveToFirst())

            do
            {
                id = cursor.getLong(0);
                ids[i] = id;
                name = cursor.getString(1);
                names[i] = name;
                i++;
                playlistItems.add(new AlbumItem(name, null, name, 0L));
            }while(cursor.moveToNext());

        if (cursor != null)
            cursor.close();
    }

    /**
     * Returns a cursor over external playlists with _ID then NAME, sorted by name; the caller
     * closes it.
     */
    public static final Cursor queryPlaylists(Context context)
    {
        String[] cols = new String[] {
                MediaStore.Audio.Playlists._ID,
                MediaStore.Audio.Playlists.NAME };

        ContentResolver resolver = context.getContentResolver();
        return resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, cols,
                null, null, MediaStore.Audio.Playlists.NAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_playlist_add);

        recyclerView = (RecyclerView) findViewById(R.id.pickrec);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ArtistAdapter(activity, playlistItems);
        recyclerView.setAdapter(adapter);
        adapter.clear();

        // Runs after the adapter is set, because loadPlaylists clears it first.
        loadPlaylists(activity);

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(activity.getApplicationContext(), recyclerView, new PlaylistPickListener(this)));


    }

    private static ContentValues pendingValues = null;
    /**
     * Appends songIds in array order after the playlist's current highest PLAY_ORDER, inserting
     * them in chunks through bulkInsert. The static batchValues array and its ContentValues are
     * reused across chunks and calls; each put overwrites the same two keys.
     */
    public void addSongsToPlaylist(Context context, long[] songIds, long playlistId) {
        final ContentResolver resolver = context.getContentResolver();
        final String[] projection = new String[] {
                "max(" + MediaStore.Audio.Playlists.Members.PLAY_ORDER + ")",
        };
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor cursor = null;
        int base = 0;
        try {
            cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Example: a highest play order of 4 gives base 5; if no row comes back, base
                // stays 0.
                base = cursor.getInt(0) + 1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        // Insert the songs in chunks of at most 1000 rows
        batchSize = 1000;
        // batchSize is reset to 1000 just above because an earlier call's last chunk may have
        // shrunk it. With 2500 ids, chunks start at 0, 1000 and 2000, and the last one has
        // batchSize 2500 - 2000 = 500.
        for (int i = 0; i < songIds.length; i += 1000) {
            if (i + batchSize > songIds.length) {
                batchSize = songIds.length - i;
            }

            // A new array is made only when the chunk size changes, so a shorter chunk never
            // carries extra rows.
            if (batchValues == null || batchValues.length != batchSize) {
                batchValues = new ContentValues[batchSize];
            }
            for (int j = 0; j < batchSize; j++) {
                if (batchValues[j] == null) {
                    batchValues[j] = new ContentValues();
                }
                // With base 5, songIds[1003] gets play order 5 + 1000 + 3 = 1008.
                batchValues[j].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base + i + j);
                batchValues[j].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songIds[i + j]);
            }

            resolver.bulkInsert(uri, batchValues);

        }
        Toast.makeText(context,songIds.length + " song(s) inserted to playlist", Toast.LENGTH_SHORT).show();
    }
    private static ContentValues[] batchValues = null;
    int batchSize = 1000;

    /**
     * Inserts one row at base, one above the current highest PLAY_ORDER, and keeps its values in
     * the static pendingValues.
     */
    public void addSongToPlaylist(Context context, long songId, long playlistId) {
        final ContentResolver resolver = context.getContentResolver();
        final String[] projection = new String[] {
                "max(" + MediaStore.Audio.Playlists.Members.PLAY_ORDER + ")",
        };
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor cursor = null;
        int base = 0;
        try {
            cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                base = cursor.getInt(0) + 1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        pendingValues = new ContentValues();
        pendingValues.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base);
        pendingValues.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songId);
        resolver.insert(uri, pendingValues);

        Toast.makeText(context,"song inserted to playlist", Toast.LENGTH_SHORT).show();
    }

}
