/*
 * Watches touches on a RecyclerView and calls an ItemClickListener's onItemClick for a tapped row.
 * It uses a GestureDetector with SongGestureListener, which also handles long presses.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SongTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private ItemClickListener callback;

    public SongTouchListener(Context context, final RecyclerView recyclerView, final ItemClickListener callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new SongGestureListener(this, recyclerView, callback));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        View child = view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector only sees events over a row. It returns true on a tap's finger-up, so only
        // a tap triggers onItemClick.
        if (child != null && callback != null && gestureDetector.onTouchEvent(motionEvent)) {
            callback.onItemClick(child, view.getChildPosition(child));
        }
        // Returning false never takes the gesture from the RecyclerView, so scrolling is
        // unaffected and onTouchEvent is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
