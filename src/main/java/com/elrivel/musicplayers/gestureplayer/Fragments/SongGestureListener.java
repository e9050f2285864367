/*
 * Interprets touches for SongTouchListener: a completed single tap is reported as handled, and a
 * long press on a row calls the callback's onItemLongClick with that row and its position.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SongGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SongTouchListener owner;
    final RecyclerView recyclerView;
    final ItemClickListener callback;

    SongGestureListener(SongTouchListener owner, RecyclerView recyclerView, ItemClickListener callback) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        // True here makes the detector report the tap's finger-up as handled, which is what
        // SongTouchListener waits for before calling onItemClick.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // No callback runs when the press is outside every row or no callback was given.
        View longPressView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (longPressView != null && callback != null) {
            callback.onItemLongClick(longPressView, recyclerView.getChildPosition(longPressView));
        }
    }
}
