/*
 * Lists the device's MediaStore playlists in a fast-scrolling RecyclerView. Two fixed entries come
 * first: "Recently Added" with id -1 and "Most Played" with id -2. The view, adapter and backing
 * list are static, so the static reloadPlaylists(Context) can refresh the list from outside the
 * fragment, but only after onCreateView has created them. Both reload methods run the same steps:
 * swap in a fresh adapter over the shared playlists list, append the fixed entries, then append
 * one entry per cursor row in name order.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrivel.musicplayers.gestureplayer.Library.FastScroller;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.PlaylistListAdapter;
import com.elrivel.musicplayers.gestureplayer.Helper.Album;
import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;

import java.util.ArrayList;
import java.util.List;

public class PlaylistFragment extends Fragment {
    private FastScroller scroller;
    private Button createButton;
    /**
     * This field is static so the static reload can reach the view. It points at the view built by
     * the latest onCreateView.
     */
    private static RecyclerView recyclerView;
    private static PlaylistListAdapter adapter;
    private static Cursor cursor;
    /**
     * playlistIds[i] and playlistNames[i] describe the i-th cursor row. That row is added to
     * playlists right after the two fixed entries of the same reload.
     */
    private static long[] playlistIds;
    private static String[] playlistNames;

    private static List<Album> songList = new ArrayList<Album>();
    private static List<AlbumItem> playlists = new ArrayList<AlbumItem>();

    public void reloadPlaylists() {
        // The old adapter is cleared, and a new one is built over the same playlists list before
        // any entries are appended.
        adapter.clearItems();
        adapter = new PlaylistListAdapter(getActivity(), playlists);
        recyclerView.setAdapter(adapter);

        playlistIds = new long[1000];
        playlistNames = new String[1000];

        // The fixed entries use ids -1 and -2 where cursor rows carry their MediaStore playlist
        // id.
        AlbumItem recentlyAdded = new AlbumItem("Recently Added", null, "Recently Added", -1);
        AlbumItem mostPlayed = new AlbumItem("Most Played", null, "Most Played", -2);

        playlists.add(recentlyAdded);
        playlists.add(mostPlayed);

        cursor = queryPlaylists(getActivity());

        // query() may return null, and an empty result fails moveToFirst(). In either case only
        // the two fixed entries are added. Columns 0 and 1 are _ID and NAME, in the projection
        // order of queryPlaylists.
        if (cursor != null && cursor.moveToFirst()) {
            // The loop reads the current row first and stops when moveToNext() fails, so each row
            // is read once. Three playlists give i = 0, 1 and 2.
            for (int i = 0; ; i++) {
                long id = cursor.getLong(0);
                playlistIds[i] = id;
                String name = cursor.getString(1);
                playlistNames[i] = name;

                AlbumItem item = new AlbumItem(name, null, name, id);
                playlists.add(item);
                if (!cursor.moveToNext()) break;
            }
        }

        // Closing and nulling the static cursor releases it, so the field does not keep an open
        // cursor between reloads.
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    /**
     * Runs the same steps as the instance method, with a Context supplied by the caller. adapter
     * and recyclerView must already have been set by onCreateView.
     */
    public static void reloadPlaylists(Context context) {
        adapter.clearItems();
        adapter = new PlaylistListAdapter(context, playlists);
        recyclerView.setAdapter(adapter);

        playlistIds = new long[1000];
        playlistNames = new String[1000];

        AlbumItem recentlyAdded = new AlbumItem("Recently Added", null, "Recently Added", -1);
        AlbumItem mostPlayed = new AlbumItem("Most Played", null, "Most Played", -2);

        playlists.add(recentlyAdded);
        playlists.add(mostPlayed);

        cursor = queryPlaylists(context);

        if (cursor != null && cursor.moveToFirst()) {
            for (int i = 0; ; i++) {
                long id = cursor.getLong(0);
                playlistIds[i] = id;
                String name = cursor.getString(1);
                playlistNames[i] = name;

                AlbumItem item = new AlbumItem(name, null, name, id);
                playlists.add(item);
                if (!cursor.moveToNext()) break;
            }
        }

        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.playlist, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.playrec);
        scroller = (FastScroller) v.findViewById(R.id.playy);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // An adapter must exist before the reload below, because reloadPlaylists() starts by
        // clearing the current one.
        adapter = new PlaylistListAdapter(getActivity(), playlists);
        recyclerView.setAdapter(adapter);
        scroller.setRecyclerView(recyclerView);

        reloadPlaylists();

        createButton = (Button) v.findViewById(R.id.gotob);
        createButton.setOnClickListener(new CreatePlaylistClickListener(this));

        return v;
    }

    /**
     * Queries the external playlists table for the _ID and NAME of every playlist, sorted by name.
     * The result may be null, and the caller must close it.
     */
    public static final Cursor queryPlaylists(Context context) {
        return context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME}, null, null, MediaStore.Audio.Playlists.NAME);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
