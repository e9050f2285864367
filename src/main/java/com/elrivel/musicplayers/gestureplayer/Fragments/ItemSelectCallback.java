/*
 * Receives the view and position of a selected item.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.view.View;

public interface ItemSelectCallback {
        public void onItemSelected(View view, int position);

}
