/*
 * Gesture callbacks for RecyclerItemTouchListener's detector. onSingleTapUp only marks the tap as
 * handled, and RecyclerItemTouchListener turns that true result into onItemClick; onLongPress
 * finds the child under the press itself and calls onItemLongClick.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTapListener extends GestureDetector.SimpleOnGestureListener
{

    final RecyclerView recyclerView;
    final ItemClickListener listener;
    final RecyclerItemTouchListener touchListener;

    GestureTapListener(RecyclerItemTouchListener touchListener, RecyclerView recyclerView, ItemClickListener listener)
    {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent)
    {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent)
    {
        // Presses over empty space, or with no listener set, are ignored; the position comes from
        // the child view under the press point.
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if(childView != null && listener != null)
            listener.onItemLongClick(childView, recyclerView.getChildPosition(childView));
    }
}
