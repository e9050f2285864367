/*
 * A callback for taps and long presses on list rows, given the row position.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int i);

    void onItemLongClick(View view, int i);
}
