/*
 * Shows the device's genres in a vertical RecyclerView with a fast-scroll handle. When the view is
 * created, onCreateView connects the list, the adapter and the scroller, refreshes the shared
 * PlaybackState.genreList from MusicLibrary, and then calls loadGenres. loadGenres copies each
 * entry's id and name into two parallel arrays and adds an AlbumItem for it to the genres list the
 * adapter was built over.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.elrivel.musicplayers.gestureplayer.adapter.GenreAdapter;

import java.util.ArrayList;
import java.util.List;

public class GenreFragment extends Fragment
{
	private RecyclerView genreList;
	private GenreAdapter adapter;
	private RelativeLayout content;
	/**
	 * This is the backing list handed to GenreAdapter in onCreateView, and loadGenres appends to
	 * this same object, so it must not be replaced by a new list.
	 */
	private List<AlbumItem> genres = new ArrayList<AlbumItem>();
	/**
	 * Parallel to genreNames: index i in both arrays comes from the same entry of
	 * PlaybackState.genreList, so entry 2 fills genreIds[2] and genreNames[2].
	 */
	private long[] genreIds;
	private String[] genreNames;
	private FastScroller scroller;
	private boolean loaded = false;
	
	/**
	 * Needs adapter to be set, so it may only run after onCreateView has built it. An empty
	 * genreList gives both arrays length zero and adds nothing.
	 */
	void loadGenres()
	{
		adapter.clear();
		ArrayList<Song> list = PlaybackState.genreList;
		genreIds = new long[list.size()];
		genreNames = new String[list.size()];
		for(int i=0;i<list.size();i++)
		{
			Song s = list.get(i);
			genreIds[i] = s.getId();
			genreNames[i] = s.getName();
			// The entry's name fills both the first and third constructor arguments, and the
			// second is null.
			AlbumItem item = new AlbumItem(s.getName(), null, s.getName(), s.getId());
			genres.add(item);
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.genre, container, false);
		genreList = (RecyclerView) v.findViewById(R.id.genrec);
		content = (RelativeLayout) v.findViewById(R.id.main_content);
		scroller  = (FastScroller) v.findViewById(R.id.genn);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		genreList.setLayoutManager(manager);
		adapter = new GenreAdapter(getActivity(), genres);
		genreList.setAdapter(adapter);
		scroller.setRecyclerView(genreList);
		// The scroller gets the adapter as its section indexer only when GenreAdapter implements
		// SectionIndexable; otherwise it is given null.
		if (this.adapter instanceof SectionIndexable) {
			scroller.setSectionIndexer((SectionIndexable) this.adapter);
		} else {
			scroller.setSectionIndexer(null);
		}
		// Reloads the shared genre list on every view creation, before loadGenres reads it. The
		// order matters because loadGenres sizes its arrays from this list.
		PlaybackState.genreList = MusicLibrary.getGenres(getActivity());
		loadGenres();
		return v;
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
