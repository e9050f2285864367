/*
 * Callback pair for a tap and a long press on a list row, given the row's view and position.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
