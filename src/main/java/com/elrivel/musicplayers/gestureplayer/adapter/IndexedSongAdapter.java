/*
 * Binds song names to RecyclerView rows, one IndexedSongHolder per row, from a SongItem list held
 * by reference. Each bind marks the row at selectedPosition as selected and records the item, its
 * song and the position in fields that every later bind or section lookup overwrites. Stable ids
 * are off, so the RecyclerView matches rows by position only.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.SectionIndexable;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

/**
 * Song list that also feeds a section index: getSectionText gives the first character of each row's
 * name.
 */
public class IndexedSongAdapter extends RecyclerView.Adapter<IndexedSongHolder> implements SectionIndexable{
    private int selectedPosition=0;
    private int lastPosition=0;
    private SongItem currentItem;
    private int position;
    private List<SongItem> items;
    private Song currentSong;
    Context context;
    private boolean showIndex = true;

    public IndexedSongAdapter(Context context, List<SongItem> items) {
        this.items=items;
        this.context=context;
        setHasStableIds(false);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public IndexedSongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_list_search, null);
        IndexedSongHolder holder= new IndexedSongHolder(this,layout,context);
        // viewType is used as a list index here; with RecyclerView's default view type of 0 this
        // reads the first item, so the list must not be empty when a holder is created.
        currentItem=items.get(viewType);
        return holder;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(IndexedSongHolder holder, int position) {
        // This is set on every bind, so recycled rows drop a stale selected state.
        holder.itemView.setSelected(selectedPosition == position);
        this.position=position;
        currentItem=items.get(position);
        holder.songName.setText(currentItem.getName());
        currentSong=currentItem.getSong();
        lastPosition=position;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /** Removes all elements from the list.  */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        return (null != items? items.size():0);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public String getSectionText(int position) {
        currentItem=items.get(position);
        // Gives the first character of the name, so "Blue Train" yields "B"; an empty name makes
        // charAt throw StringIndexOutOfBoundsException.
        return String.valueOf(currentItem.getName().charAt(0));
    }

}
