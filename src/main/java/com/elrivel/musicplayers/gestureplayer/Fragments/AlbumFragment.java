/*
 * onCreateView inflates the album layout and fills the shared PlaybackState.albums from
 * MusicLibrary when that list is empty. It then starts a BlankTask and builds a RecyclerView whose
 * adapter is given albumItems and whose fast scroller is bound to the same list. loadAlbums then
 * turns each album Song into an AlbumItem. Taps reach AlbumClickListener through
 * SongTouchListener. Choosing a sort item stores a new order string and hands the reload to
 * LoadLibraryTask with this fragment. loadAlbums calls albumAdapter.clear(), so it can only run
 * after onCreateView has built the adapter.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.FastScroller;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.AlbumListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid of albums built from PlaybackState.albums. The menu's sort choice is saved under
 * "order" in the alb_order preferences.
 */
public class AlbumFragment extends Fragment {
    private RecyclerView albumList;
    private AlbumListAdapter albumAdapter;
    private List<SongItem> songItems = new ArrayList<SongItem>();
    private List<AlbumItem> albumItems = new ArrayList<AlbumItem>();
    private static String sortPrefsName = "alb_order";
    /**
     * One slot per album, sized in onCreateView after PlaybackState.albums has been filled.
     */
    private Bitmap[] covers;
    private RelativeLayout contentLayout;
    private View rootView;
    private FastScroller scroller;
    /**
     * Becomes true the first time onCreateView runs; nothing in this class sets it back to false.
     */
    public boolean loaded = false;

    String[] albumNames;
    long[] albumIds;

    public AlbumFragment() {

    }


    /**
     * Adds one AlbumItem per entry of PlaybackState.albums, in list order. albumNames and albumIds
     * are sized and indexed the same way.
     */
    void loadAlbums() {
        // The loop below appends to albumItems without clearing it here, so the adapter is cleared
        // first.
        albumAdapter.clear();
        ArrayList<Song> songs = PlaybackState.albums;
        // Both arrays are sized from PlaybackState.albums, and the loop walks that same list
        // through songs, so index i matches in all three.
        albumNames = new String[PlaybackState.albums.size()];
        albumIds = new long[PlaybackState.albums.size()];
        for (int i = 0; i < songs.size(); i++) {
            Song song = songs.get(i);
            // The album name is the log tag and the id is the message; for an album "X" with id
            // 42, the entry is tagged "X" with text "42".
            Log.d(song.getAlbum(), song.getAlbumId() + "");
            albumNames[i] = song.getAlbum();
            albumIds[i] = song.getAlbumId();

            // Covers are not loaded at this point, so the cover argument is null; the artist comes
            // from the album's Song.
            AlbumItem albumItem = new AlbumItem(song.getAlbum(), null, song.getArtist(), song.getAlbumId());

            albumItems.add(albumItem);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, the framework never calls onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_view_by2, menu);
    }

    /**
     * The reload runs through LoadLibraryTask, which is given this fragment and an empty Void
     * argument array.
     */
    public void reloadAlbums() {
        LoadLibraryTask task = new LoadLibraryTask(AlbumFragment.this);
        task.execute(new Void[0]);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // commit writes synchronously, so the reload that follows already
        // sees the new order.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(AlbumFragment.sortPrefsName, Context.MODE_PRIVATE).edit();
        // Each item stores a column name, optionally followed by DESC; for example, Z-A stores
        // "album_key DESC". Unknown ids fall through to the superclass so that other handlers can
        // take them.
        switch (item.getItemId()) {
            // Despite the item's name, this choice orders by numsongs, with the albums holding the
            // most songs first.
            case R.id.menu_sort_by_track_number:
                editor.putString("order", "numsongs DESC");
                editor.commit();
                reloadAlbums();
                return true;
            case R.id.menu_sort_by_az:
                editor.putString("order", "album_key");
                editor.commit();
                reloadAlbums();
                return true;
            case R.id.menu_sort_by_za:
                editor.putString("order", "album_key DESC");
                editor.commit();
                reloadAlbums();
                return true;
            case R.id.menu_sort_by_year:
                editor.putString("order", "minyear DESC");
                editor.commit();
                reloadAlbums();
                return true;
            case R.id.menu_sort_by_artist:
                editor.putString("order", "artist");
                editor.commit();
                reloadAlbums();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters; the fragment
        // manager adds the view itself.
        rootView = inflater.inflate(R.layout.album, container, false);
        loaded = true;


        contentLayout = (RelativeLayout) rootView.findViewById(R.id.main_content);
        // The library is queried only when the shared list is empty, so a library with no albums
        // is queried again on every view creation.
        if (PlaybackState.albums.size() <= 0) {
            PlaybackState.albums = MusicLibrary.getAlbums(getActivity());
        }
        // covers is sized after the possible reload so that its length matches the album count.
        covers = new Bitmap[PlaybackState.albums.size()];
        BlankTask task = new BlankTask(AlbumFragment.this);
        task.execute(new Void[0]);

        albumList = (RecyclerView) rootView.findViewById(R.id.albumsong);
        scroller = (FastScroller) rootView.findViewById(R.id.alll);
        // Grid with two columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        albumList.setLayoutManager(manager);
        scroller.setRecyclerView(albumList);


        albumAdapter = new AlbumListAdapter(getActivity(), albumItems);
        albumList.setAdapter(albumAdapter);
        // These settings tell the RecyclerView that item changes do not change its own size, and
        // keep up to 20 off-screen item views for reuse.
        albumList.setHasFixedSize(true);
        albumList.setItemViewCacheSize(20);
        albumList.setDrawingCacheEnabled(true);
        albumList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // This call must come after the adapter is created at the lines above, because loadAlbums
        // starts with albumAdapter.clear().
        loadAlbums();

        // The touch listener gets the application context, and taps are routed to
        // AlbumClickListener, which holds this fragment.
        albumList.addOnItemTouchListener(new SongTouchListener(getActivity().getApplicationContext(), albumList, new AlbumClickListener(AlbumFragment.this)));


        return rootView;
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
