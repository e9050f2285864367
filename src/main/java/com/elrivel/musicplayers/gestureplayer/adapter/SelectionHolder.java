/*
 * Holds the label text view of one selection row, found by id once, so SelectionAdapter can set
 * the song name on each bind.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.R;

public class SelectionHolder extends RecyclerView.ViewHolder{

    public TextView label;
    final SelectionAdapter adapter;

    public SelectionHolder(SelectionAdapter parent, View itemView) {
        super(itemView);
        adapter=parent;
        label=(TextView) itemView.findViewById(R.id.name);
    }
}
