package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on RecyclerView children into click and long-click callbacks through a
 * GestureDetector.
 */
public class RecyclerItemTouchListener3 implements RecyclerView.OnItemTouchListener {

    private OnRecyclerItemClickListener listener;
    private GestureDetector gestureDetector;

    public RecyclerItemTouchListener3(Context context, final RecyclerView recyclerView, OnRecyclerItemClickListener listener) {
        this.listener = listener;

        gestureDetector = new GestureDetector(context, new RecyclerGestureListener2(this, recyclerView, listener));
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
        View childView = rv.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector returns true only for a single tap up, so this reports a click. Long
        // presses come through the gesture listener instead.
        if(childView!=null && listener!=null && gestureDetector.onTouchEvent(motionEvent)) {
            listener.onItemClick(childView, rv.getChildPosition(childView));
        }
        // Returning false never claims the touch, so the list still scrolls.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

}
