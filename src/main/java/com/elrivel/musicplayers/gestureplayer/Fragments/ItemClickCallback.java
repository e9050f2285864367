/*
 * Receives taps and long presses on a list row, with its view and position.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.view.View;

public interface ItemClickCallback {
    public void onItemClick(View view, int position);

    public void onItemLongClick(View view, int position);
}
