/*
 * Turns touches on RecyclerView rows into item click and long-click callbacks. A GestureDetector
 * driven by TapGestureListener decides when a touch has completed a single tap; long presses are
 * reported from inside TapGestureListener itself.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerItemClickListener listener;

    public RecyclerItemTouchListener(Context context, RecyclerView recyclerView, RecyclerItemClickListener listener){
        this.listener = listener;
        gestureDetector = new GestureDetector( context, new TapGestureListener(this, recyclerView, listener));
    }

    @Override
    public boolean onInterceptTouchEvent( RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder( motionEvent.getX(), motionEvent.getY());
        // The detector returns true here only when a tap is completed, so one click fires per tap,
        // carrying the row under the touch and its position.
        if( childView != null && listener != null && gestureDetector.onTouchEvent( motionEvent)){
            listener.onItemClick( childView, recyclerView.getChildPosition( childView));
        }
        // Returning false leaves the touch with the RecyclerView, so scrolling and the rows' own
        // handlers still receive it.
        return false;
    }

    @Override
    public void onTouchEvent( RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
