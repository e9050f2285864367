/*
 * Watches touches on the drawer's RecyclerView and reports a tapped row to a DrawerItemCallback.
 * It decides what counts as a tap with a GestureDetector driven by RecyclerLongPressListener.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class DrawerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private DrawerItemCallback callback;
    public DrawerTouchListener(Context context, final RecyclerView recyclerView, final DrawerItemCallback callback){
        this.callback = callback;
        gestureDetector = new GestureDetector(context,new RecyclerLongPressListener(this,recyclerView,callback));
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector only sees events over a row, and onItemClick fires only when the detector
        // reports the event handled.
        if (child != null && callback != null && gestureDetector.onTouchEvent(motionEvent)) {
            callback.onItemClick(child, recyclerView.getChildPosition(child));
        }
        // Returning false leaves the gesture to the RecyclerView, so scrolling still works and
        // onTouchEvent is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
