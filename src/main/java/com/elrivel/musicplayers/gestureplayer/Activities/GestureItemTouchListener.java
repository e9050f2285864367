/*
 * Reports taps and long presses on RecyclerView items to a RecyclerItemClickListener. A
 * GestureDetector does the work, and its LongPressGestureListener reports long presses.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureItemTouchListener implements RecyclerView.OnItemTouchListener  {
    private RecyclerItemClickListener listener;
    private GestureDetector gestureDetector;

    public GestureItemTouchListener(Context context, final RecyclerView recyclerView, RecyclerItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new LongPressGestureListener(this, recyclerView, listener));
    }



    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector returns true on the up event of a single tap, and that is when the click
        // fires. Events over no child, or with a null listener, never reach the detector.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildPosition(child));
        }
        // Returning false never claims the gesture, so scrolling and the child views still get
        // their touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
