/*
 * Click handler that finishes the AlbumActivity it holds when any view it is attached to is
 * clicked.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class AlbumCloseListener implements View.OnClickListener {
    final AlbumActivity activity;

    AlbumCloseListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
