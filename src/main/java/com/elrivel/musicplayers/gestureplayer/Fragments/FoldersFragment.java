/*
 * Lists music folders with their song counts. onCreateView reloads PlaybackState.allSongs from
 * MusicLibrary, attaches a FolderAdapter built on folderItems and starts FolderScanTask. That task
 * fills folderPaths and the matching songCounts slots in the background, then calls refreshFolders
 * on the main thread. refreshFolders turns each path and count into a SongItem row.
 * FolderItemListener looks up a tapped row in folderPaths by position, so the rows and folderPaths
 * must stay in the same order.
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

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.FastScroller;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Folders screen.
 */
public class FoldersFragment extends Fragment{

    private RelativeLayout contentLayout;
    private RecyclerView folderRecycler;
    private FastScroller scroller;
    private com.elrivel.musicplayers.gestureplayer.adapter.FolderAdapter folderAdapter;
    /**
     * songCounts[i] is the number of songs in folderPaths.get(i); the array has a fixed 1000
     * slots.
     */
    int[] songCounts = new int[1000];
    private List<SongItem> folderItems = new ArrayList<>();
    /**
     * Written by FolderScanTask, read by refreshFolders and by FolderItemListener using the tapped
     * row's position.
     */
    ArrayList<String> folderPaths = new ArrayList<>();

    void refreshFolders(){
        folderAdapter.clear();
        for(int i = 0;i<folderPaths.size();i++){
            // The path fills both text fields and the count is passed as text, so 12 songs gives
            // "12"; the last argument is 0L.
            SongItem item = new SongItem(folderPaths.get(i),folderPaths.get(i),""+songCounts[i],0L);
            folderItems.add(item);
        }
        folderAdapter.notifyDataSetChanged();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.folders, container, false);
        contentLayout = (RelativeLayout) v.findViewById(R.id.main_content);

        // Always reloads, unlike the other screens, so the scan sees the current library.
        PlaybackState.allSongs = MusicLibrary.getAllSongs(getActivity());
        folderRecycler = (RecyclerView) v.findViewById(R.id.reccard);
        scroller = (FastScroller) v.findViewById(R.id.foldd);
        scroller.setRecyclerView(folderRecycler);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        folderRecycler.setLayoutManager(llm);
        folderAdapter = new com.elrivel.musicplayers.gestureplayer.adapter.FolderAdapter(getActivity(),folderItems);
        folderRecycler.setAdapter(folderAdapter);
        FolderScanTask folderScanTask = new FolderScanTask(this);
        // The adapter is already attached, so the rows appear when the scan's onPostExecute calls
        // refreshFolders.
        folderScanTask.execute();
        folderRecycler.addOnItemTouchListener(new CallbackTouchListener(this.getActivity().getApplicationContext(), folderRecycler, new FolderItemListener(this)));
        return v;
    }

}
