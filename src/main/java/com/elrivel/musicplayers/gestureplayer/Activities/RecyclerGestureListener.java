package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemTouchListener2 outer;
    final RecyclerView recyclerView;
    final RecyclerClickListener listener;

    RecyclerGestureListener(RecyclerItemTouchListener2 outer, RecyclerView recyclerView, RecyclerClickListener recyclerClickListener) {
        this.outer = outer;
        this.recyclerView = recyclerView;
        this.listener = recyclerClickListener;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    public void onLongPress(MotionEvent e) {
        View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && this.listener != null) {
            this.listener.onItemLongClick(child, this.recyclerView.getChildPosition(child));
        }
    }
}
