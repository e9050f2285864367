/*
 * Finishes the owning PlaylistAddActivity on click without adding anything, so picked songs,
 * albums and artists are discarded.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final PlaylistAddActivity activity;

    CloseActivityClickListener(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
