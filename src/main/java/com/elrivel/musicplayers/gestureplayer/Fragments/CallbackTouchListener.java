/*
 * Watches touches on a RecyclerView and reports a tapped row to an ItemClickCallback; long presses
 * are reported by the CallbackGestureListener it feeds.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CallbackTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private ItemClickCallback callback;
    public CallbackTouchListener(Context context, final RecyclerView recyclerView, final ItemClickCallback callback){
        this.callback = callback;
        gestureDetector = new GestureDetector(context,new CallbackGestureListener(this,recyclerView,callback));
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Short-circuiting means the detector only sees events over a row. It returns true on a
        // tap's finger-up, so only then is onItemClick called.
        if (child != null && callback != null && gestureDetector.onTouchEvent(motionEvent)) {
            callback.onItemClick(child, recyclerView.getChildPosition(child));
        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling normally
        // and onTouchEvent is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
