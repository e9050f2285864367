/*
 * Gesture callbacks for GestureItemTouchListener: taps are confirmed to the detector, and long
 * presses are reported for the item under the finger.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    final GestureItemTouchListener touchListener;
    final RecyclerView recyclerView;
    final RecyclerItemClickListener listener;

    LongPressGestureListener(GestureItemTouchListener touchListener, RecyclerView recyclerView, RecyclerItemClickListener listener) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent return true for a tap's up event, and
        // the touch listener treats that as a click.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

        // A long press on empty space, or with a null listener, does nothing.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null) {
            listener.onItemLongClick(child, recyclerView.getChildPosition(child));
        }
    }
}
