package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

/**
 * Callbacks for a tapped or long-pressed RecyclerView child, passed with its adapter position.
 */
public interface OnRecyclerItemClickListener {

    public void onItemClick(View view, int position);
    public void onItemLongClick(View view, int position);

}
