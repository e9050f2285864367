package com.elrivel.musicplayers.gestureplayer.Library;

import android.support.v7.widget.RecyclerView;

/**
 * Told by DragSwipeCallback when a row has been swiped away.
 */
public interface ItemRemovalListener {

    void onItemRemoved(RecyclerView.ViewHolder viewHolder, int direction, int position);
}
