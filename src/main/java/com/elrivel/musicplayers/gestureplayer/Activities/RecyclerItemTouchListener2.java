package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener2 implements RecyclerView.OnItemTouchListener {
    private RecyclerClickListener listener;
    private GestureDetector gestureDetector;

    public RecyclerItemTouchListener2(Context context, RecyclerView recyclerView, RecyclerClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new RecyclerGestureListener(this, recyclerView, listener));
    }

    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (!(child == null || this.listener == null || !this.gestureDetector.onTouchEvent(e))) {
            this.listener.onItemClick(child, rv.getChildPosition(child));
        }
        return false;
    }

    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
