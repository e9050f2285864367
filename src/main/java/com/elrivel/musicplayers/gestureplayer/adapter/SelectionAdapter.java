/*
 * Lists song names in rows of the selection_row layout, one SelectionHolder per row, reading
 * straight from the SongItem list it was given.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionHolder>{

    private List<SongItem> items;
    private Context context;

    public SelectionAdapter(Context context, List<SongItem> items) {
        this.items=items;
        this.context=context;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_row,parent,false);
        return new SelectionHolder(this,layout);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(SelectionHolder holder, int position) {
        SongItem currentItem=items.get(position);
        holder.label.setText(currentItem.getName());
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void removeItem(int position) {
        // This only tells the RecyclerView that the row at position is gone and leaves items
        // untouched, so the caller must already have removed that entry from the shared list or
        // the count and the rows disagree.
        notifyItemRemoved(position);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // A null list makes this throw NullPointerException.
        return items.size();
    }
}
