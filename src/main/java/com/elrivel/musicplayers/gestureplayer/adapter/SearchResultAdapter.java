/*
 * Binds search result song names to rows, one SearchResultHolder each, from a SongItem list held
 * by reference. Each bind marks the row at selectedPosition as selected and stores the item, its
 * song and the position in fields that the next bind overwrites; stable ids are off.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultHolder>{
    private int selectedPosition=0;
    private int lastPosition=0;
    private SongItem currentItem;
    private int position;
    private List<SongItem> items;
    private Song currentInfo;
    Context context;

    public SearchResultAdapter(Context context, List<SongItem> items) {
        this.items=items;
        this.context=context;

        setHasStableIds(false);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the row's layout params while
        // leaving attachment to the RecyclerView.
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_list_search, parent, false);
        SearchResultHolder holder= new SearchResultHolder(this,layout,context);
        // viewType acts as a list index; with the default view type of 0 this reads the first
        // item.
        currentItem=items.get(viewType);
        return holder;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        holder.itemView.setSelected(selectedPosition == position);
        this.position=position;

        currentItem=items.get(position);
        holder.songName.setText(currentItem.getName());
        currentInfo=currentItem.getSong();
        lastPosition=position;

    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /** Removes all elements from the list.  */
    public void clear() {
        // Empties the list passed to the constructor, which its caller shares, and then redraws
        // all rows.
        items.clear();
        notifyDataSetChanged();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return (null != items? items.size():0);
    }


}
