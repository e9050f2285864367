/*
 * Reports taps and long presses on RecyclerView children by feeding touch events to a
 * GestureDetector that uses GestureTapListener. Taps are raised here when the detector returns
 * true; long presses are raised inside GestureTapListener.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private ItemClickListener listener;
    private GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, RecyclerView recyclerView, ItemClickListener listener)
    {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureTapListener(this, recyclerView, listener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
    {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // Because of short-circuiting, the detector sees only events over a child while a listener
        // is set. Returning false never claims the gesture, so the RecyclerView still scrolls and
        // onTouchEvent below gets no events.
        if(childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent))
            listener.onItemClick(childView, recyclerView.getChildPosition(childView));

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
