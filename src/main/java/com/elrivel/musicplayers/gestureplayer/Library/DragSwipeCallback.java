/*
 * ItemTouchHelper calls these hooks during a swipe. Each one hands the default UI util the row's
 * foreground instead of the whole item view, so only that view is selected, moved, drawn and
 * reset. Every holder passed in must be a QueueViewHolder, or the casts throw.
 */
package com.elrivel.musicplayers.gestureplayer.Library;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.elrivel.musicplayers.gestureplayer.adapter.QueueViewHolder;

/**
 * Swipe-to-remove for queue rows. Only the row's foreground view moves with the finger, so the
 * background behind it stays in place and shows through. A finished swipe is passed on to the
 * ItemRemovalListener with the row's adapter position.
 */
public class DragSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final ItemRemovalListener listener;

    public DragSwipeCallback(int dragDirs, int swipeDirs, ItemRemovalListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses any reorder, even when dragDirs let a drag start.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when the touch ends, so nothing is selected then.
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(((QueueViewHolder) viewHolder).foreground);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDraw(c, recyclerView, ((QueueViewHolder) viewHolder).foreground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDrawOver(c, recyclerView, ((QueueViewHolder) viewHolder).foreground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground's offset after the swipe, so a reused holder does not show it
        // shifted.
        getDefaultUIUtil().clearView(((QueueViewHolder) viewHolder).foreground);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be NO_POSITION if the row has already left the adapter; the listener
        // gets it as is.
        listener.onItemRemoved(viewHolder, direction, viewHolder.getAdapterPosition());
    }
}
