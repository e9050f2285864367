/*
 * Gesture callbacks for RecyclerItemTouchListener. onSingleTapUp returns true to mark a completed
 * tap, which the outer listener turns into an item click; onLongPress reports a long click for the
 * row under the press.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemTouchListener outer;
    final RecyclerView recyclerView;
    final RecyclerItemClickListener listener;
    TapGestureListener(RecyclerItemTouchListener touchListener, RecyclerView recyclerView, RecyclerItemClickListener listener){
        this.outer = touchListener;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Only this callback returns true, so the detector signals true for a finished tap but not
        // for scrolls or flings.
        return true;
    }
    @Override
    public void onLongPress(MotionEvent e) {
        View childView = recyclerView.findChildViewUnder( e.getX(), e.getY());
        // Presses outside any row, or made when no listener is set, are ignored.
        if(childView != null && listener != null){
            listener.onItemLongClick(childView, recyclerView.getChildPosition( childView));
        }
    }
}
