package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerGestureListener2 extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemTouchListener3 touchListener;
    final RecyclerView recyclerView;
    final OnRecyclerItemClickListener listener;

    RecyclerGestureListener2(RecyclerItemTouchListener3 touchListener1, RecyclerView recyclerView1, OnRecyclerItemClickListener listener1) {
        super();
        touchListener = touchListener1;
        recyclerView = recyclerView1;
        listener = listener1;
    }

    /**
     * Returning true marks a completed tap, and the touch listener then reports a click.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // Finds the child under the press itself. When there is no child or no listener, nothing
        // is reported.
        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (childView != null && listener != null) {
            listener.onItemLongClick(childView, recyclerView.getChildPosition(childView));
        }
    }
}
