/*
 * Lists saved gestures from the database in a RecyclerView, with a fast-scroll handle, a hint
 * shown when there are none and a button that opens the screen for adding one. onCreateView wires
 * the views and the adapter over the gestures list and then calls loadGestures. loadGestures reads
 * every GestureEntry through GestureItemLoader, converts each into an AlbumItem and tells the
 * adapter to redraw.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;
import com.elrivel.musicplayers.gestureplayer.Library.FastScroller;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.GestureAdapter;
import com.elrivel.musicplayers.gestureplayer.database.GestureItemLoader;

import java.util.ArrayList;
import java.util.List;

public class GestureFragment extends Fragment
{
	private ImageButton addButton;
	private static RecyclerView gestureList;
	private GestureAdapter adapter;
	private List<AlbumItem> gestures = new ArrayList<AlbumItem>();
	private FastScroller handle;
	private TextView hint;
	
	/**
	 * Must run after onCreateView has set adapter and hint. Any NullPointerException in the block,
	 * for example from those fields or from a missing activity, is swallowed. Loading then stops
	 * quietly and the list keeps whatever was added before the exception.
	 */
	public void loadGestures()
	{
		try
		{
			adapter.clear();
			List<GestureEntry> items = new GestureItemLoader(getActivity()).getAll();
			// The hint follows the count: zero entries shows it, and one or more hides it.
			if(items.size() == 0)
			{
				hint.setVisibility(View.VISIBLE);
			}
			else
			{
				hint.setVisibility(View.GONE);
			}
			for(GestureEntry item : items)
			{
				// AlbumItem fields carry the gesture data: title holds the gesture name, artist
				// the type, value the gesture JSON and path the entry's name.
				AlbumItem al = new AlbumItem();
				al.setTitle(item.getGestureName());
				al.setArtist(item.getType());
				al.setValue(item.getGestureJson());
				al.setPath(item.getName());
				gestures.add(al);
			}
			adapter.notifyDataSetChanged();
		}
		catch(NullPointerException ignored)
		{
		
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
		View root = inflater.inflate(R.layout.fragment_gesture, container, false);
		gestureList = (RecyclerView) root.findViewById(R.id.gestures_rec);
		handle = (FastScroller) root.findViewById(R.id.ges_handle);
		hint = (TextView) root.findViewById(R.id.hide);
		addButton = (ImageButton) root.findViewById(R.id.fab);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		gestureList.setLayoutManager(manager);
		adapter = new GestureAdapter(getActivity(), gestures);
		handle.setRecyclerView(gestureList);
		gestureList.setAdapter(adapter);
		// Loading runs after the adapter is attached, so the notifyDataSetChanged at its end
		// reaches the list on screen.
		loadGestures();
		addButton.setOnClickListener(new GestureAddClickListener(this));
		return root;
	}
}
