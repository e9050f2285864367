/*
 * Gesture listener that turns a long press on a RecyclerView into a long-click callback for the
 * item under the finger.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
   final DrawerTouchListener host;
   
   final DrawerItemCallback listener;
   
   final RecyclerView recyclerView;
   
   RecyclerLongPressListener(DrawerTouchListener host,
   RecyclerView recyclerView, DrawerItemCallback listener) {
      super();
      this.host = host;
      this.recyclerView = recyclerView;
      this.listener = listener;
   }
   
   @Override
   public boolean onSingleTapUp(MotionEvent motionevent) {
      return true;
   }
   
   @Override
   public void onLongPress(MotionEvent motionevent) {
      View view = recyclerView.findChildViewUnder(motionevent.getX(),
         motionevent.getY());
      // Nothing happens when the press lands outside any row, so no child is found, or when no
      // callback was supplied. Otherwise the callback gets the row view and its position.
      if (view != null && listener != null)
         listener.onItemLongClick(view,
            recyclerView.getChildPosition(view));
   }
}
