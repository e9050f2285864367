/*
 * Shows every song in a RecyclerView with a fast scroller, and lets the user pick a sort order.
 * The rows come from the static PlaybackState.allSongs list. onCreateView fills that list from
 * MusicLibrary when it is empty. loadSongs turns each Song into a SongItem in the items list the
 * SongAdapter was built on. Choosing a sort entry stores it with commit and starts SongLoadTask,
 * which reloads allSongs off the main thread and then clears the adapter and calls loadSongs.
 * onRefresh rebuilds the rows the same way, without the background reload.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.FastScroller;
import com.elrivel.musicplayers.gestureplayer.Library.SectionIndexable;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every song in PlaybackState.allSongs. Its options menu stores the chosen sort order in the
 * "al_order" preferences.
 */
public class AllSongsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public boolean viewCreated = false;
    Song[] songArray;
    boolean loading = false;
    com.elrivel.musicplayers.gestureplayer.adapter.SongAdapter songAdapter;
    /**
     * Static, so it is shared by every instance of this fragment; each onCreateView replaces it
     * with the view just inflated.
     */
    private static RecyclerView songRecycler;
    private FastScroller scroller;
    private ArrayList<Song> songs;
    private RelativeLayout contentLayout;
    /**
     * The same list object is passed to SongAdapter in onCreateView, so rows that loadSongs
     * appends here show once the adapter is notified.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Name of the preferences file whose "order" key holds the chosen sort string.
     */
    private static String orderKey = "al_order";

    public AllSongsFragment() {

    }

    /**
     * Appends one SongItem per song in PlaybackState.allSongs to items, the list the adapter was
     * built with. Needs songAdapter, so it must run after onCreateView. It always runs on the main
     * thread, from onCreateView, onRefresh or SongLoadTask.onPostExecute.
     */
    void loadSongs() {

        songs = PlaybackState.allSongs;
        songArray = new Song[items.size()];
        for (int i = 0; i < songs.size(); i++) {
            Song song = songs.get(i);
            // Each row carries the song's toString text, its artist, the album art path looked up
            // by album id, its duration and the Song itself.
            SongItem songItem = new SongItem(song.toString(), song.getArtist(), MusicLibrary.getAlbumArtPath(song.getAlbumId()), song.getDuration(), song);
            items.add(songItem);

        }

        // One notify after the whole loop, so the list redraws once rather than once per row.
        songAdapter.notifyDataSetChanged();


    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_view_by3,menu);
    }
    /**
     * SongLoadTask reads getActivity() in its constructor, so this must be called while the
     * fragment is attached.
     */
    public void reloadSongs(){
        new SongLoadTask(this).execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Every handled item stores one sort string under "order" in the private "al_order" file
        // and then reloads.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(orderKey,getActivity().MODE_PRIVATE).edit();
        switch (item.getItemId()) {
            case R.id.album: {
                editor.putString("order", "album");
                // commit writes synchronously, so the new value is stored before the reload task
                // starts.
                editor.commit();
                reloadSongs();
                break;
            }
            case R.id.artist: {
                editor.putString("order", "artist");
                editor.commit();
                reloadSongs();
                break;
            }
            case R.id.duration: {
                editor.putString("order", "duration DESC");
                editor.commit();
                reloadSongs();
                break;
            }
            case R.id.year: {
                editor.putString("order", "year DESC");
                editor.commit();
                reloadSongs();
                break;
            }
            case R.id.az: {
                editor.putString("order", "title_key");
                editor.commit();

                reloadSongs();
                break;
            }
            case R.id.za: {
                editor.putString("order", "title_key DESC");
                editor.commit();

                reloadSongs();
                break;
            }
            default:
                // Items not listed here go to the base class; returning true below marks the ones
                // handled.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.all_songs, container, false);
        viewCreated = true;
        songRecycler = (RecyclerView) v.findViewById(R.id.allsongrec);
        contentLayout = (RelativeLayout) v.findViewById(R.id.main_content);
        songRecycler.setHasFixedSize(true);
        scroller = (FastScroller) v.findViewById(R.id.songggg);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        songRecycler.setLayoutManager(llm);
        songAdapter = new com.elrivel.musicplayers.gestureplayer.adapter.SongAdapter(getActivity(), items);

        scroller.setRecyclerView(songRecycler);
        // The fast scroller gets section labels only when the adapter can provide them; otherwise
        // it gets a null indexer.
        if(songAdapter instanceof SectionIndexable){
            scroller.setSectionIndexer((SectionIndexable) songAdapter);
        }else{
            scroller.setSectionIndexer(null);
        }
        // Loads the library only when the shared list is empty; a list already filled elsewhere,
        // such as by FoldersFragment or SongLoadTask, is reused.
        if(PlaybackState.allSongs.size()<=0){
            PlaybackState.allSongs = MusicLibrary.getAllSongs(getActivity());
        }
        songs = PlaybackState.allSongs;
        // loadSongs only appends, so the adapter is cleared before it runs.
        songAdapter.clear();
        loadSongs();
        songAdapter.notifyDataSetChanged();
        songRecycler.setAdapter(songAdapter);


        return v;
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

    @Override
    public void onRefresh() {

        // Refresh queries MusicLibrary only when the shared list is empty; otherwise it rebuilds
        // the rows from the cached songs.
        if(PlaybackState.allSongs.size()<=0){
            PlaybackState.allSongs = MusicLibrary.getAllSongs(getActivity());
        }
        songAdapter.clear();
        loadSongs();

    }

}
