/*
 * Shows artists in a RecyclerView with a fast scroller and a menu of sort orders. onCreateView
 * fills the static PlaybackState.artists list from MusicLibrary when it is empty. It then attaches
 * an ArtistAdapter built on the artists list and calls loadArtists to turn each entry into an
 * AlbumItem row. A sort choice is stored under "order" in the "ar_order" preferences.
 * ArtistLoadTask then reloads PlaybackState.artists off the main thread and calls loadArtists
 * again. Taps and long presses on rows are routed through SongTouchListener to
 * ArtistRowClickListener.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.elrivel.musicplayers.gestureplayer.Library.FastScroller;
import com.elrivel.musicplayers.gestureplayer.Library.SectionIndexable;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Artist screen.
 */
public class ArtistFragment extends Fragment {
    public boolean viewCreated = false;

    private RelativeLayout contentLayout;

    private RecyclerView artistRecycler;
    private FastScroller scroller;
    private com.elrivel.musicplayers.gestureplayer.adapter.ArtistAdapter artistAdapter;
    String[] artistNames;
    private String layoutMode = "grid";

    /**
     * Passed to ArtistAdapter in onCreateView, so loadArtists appends its rows straight into the
     * adapter's list.
     */
    private List<AlbumItem> artists = new ArrayList<>();
    /**
     * Name of the preferences file whose "order" key holds the artist sort string.
     */
    private static String orderKey = "ar_order";

    /**
     * Rebuilds the rows from PlaybackState.artists: one AlbumItem per entry with its album,
     * artist and duration, plus the matching artistNames entry. A NullPointerException ends the
     * rebuild silently and keeps the rows added so far.
     */
    void loadArtists() {

        try {
            artistAdapter.clear();
            ArrayList<Song> songs = PlaybackState.artists;
            // artistNames[i] lines up with the i-th song in PlaybackState.artists.
            artistNames = new String[songs.size()];
            for (int i = 0; i < songs.size(); i++) {
                Song song = songs.get(i);
                artistNames[i] = song.getArtist();
                // The row gets the entry's album, a null second argument, the artist and the
                // duration.
                AlbumItem artist = new AlbumItem(song.getAlbum(), null, song.getArtist(), song.getDuration());
                artists.add(artist);

            }
        } catch (NullPointerException e) {
        }


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_view_by,menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Each handled item stores a sort string under "order" in the private "ar_order" file. It
        // commits the value synchronously, so it is saved before the reload starts, and then runs
        // ArtistLoadTask.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(orderKey,getActivity().MODE_PRIVATE).edit();

        switch (item.getItemId()) {
            case R.id.az: {
                editor.putString("order", "artist_key");
                editor.commit();

                reloadArtists();
                break;
            }
            case R.id.za: {
                editor.putString("order", "artist_key DESC");
                editor.commit();

                reloadArtists();
                break;
            }
            case R.id.nos: {
                editor.putString("order", "number_of_tracks DESC");
                editor.commit();

                reloadArtists();
                break;
            }
            case R.id.noa: {
                editor.putString("order", "number_of_albums DESC");
                editor.commit();
                reloadArtists();
                break;
            }

            default:
                // Unhandled items go to the base class; true below marks the handled ones.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public ArtistFragment() {

    }
    public void reloadArtists(){
        // ArtistLoadTask reads getActivity() in its constructor, so call this only while the
        // fragment is attached.
        new ArtistLoadTask(this).execute();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.artist, container, false);
        viewCreated = true;

        // Reads the library only when the shared list is empty, so later visits reuse the cached
        // artists.
        if(PlaybackState.artists.size()<=0){
            PlaybackState.artists = MusicLibrary.getArtists(getActivity());
        }
        contentLayout = (RelativeLayout) v.findViewById(R.id.main_content);

        artistRecycler = (RecyclerView) v.findViewById(R.id.artistrec);
        scroller = (FastScroller) v.findViewById(R.id.arrrt);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        artistRecycler.setLayoutManager(llm);
        artistAdapter = new com.elrivel.musicplayers.gestureplayer.adapter.ArtistAdapter(getActivity(), artists);
        // The adapter is attached before loadArtists fills its list.
        artistRecycler.setAdapter(artistAdapter);
        scroller.setRecyclerView(artistRecycler);
        // The fast scroller gets section labels only when the adapter can provide them; otherwise
        // it gets a null indexer.
        if(artistAdapter instanceof SectionIndexable){
            scroller.setSectionIndexer((SectionIndexable) artistAdapter);
        }else{
            scroller.setSectionIndexer(null);
        }
        loadArtists();
        // Touches on rows are fed to SongTouchListener, which reports taps and long presses, with
        // the row position, to ArtistRowClickListener.
        artistRecycler.addOnItemTouchListener(new SongTouchListener(getActivity().getApplicationContext(), artistRecycler, new ArtistRowClickListener(ArtistFragment.this)));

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


}
