/*
 * Interprets touches for CallbackTouchListener: a completed single tap is reported as handled, and
 * a long press is passed to the callback with the row under the finger and its position.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class CallbackGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CallbackTouchListener owner;
    final RecyclerView recyclerView;
    final ItemClickCallback callback;
    CallbackGestureListener(CallbackTouchListener owner, RecyclerView recyclerView, ItemClickCallback callback) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        // Returning true makes GestureDetector.onTouchEvent return true on the finger-up of a tap,
        // which is the signal CallbackTouchListener waits for.
        return true;
    }
    @Override
    public void onLongPress(MotionEvent e) {
        // Nothing is reported when the press is not over a row or no callback was given.
        View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && this.callback != null) {
            this.callback.onItemLongClick(child, this.recyclerView.getChildPosition(child));
        }
    }
}
