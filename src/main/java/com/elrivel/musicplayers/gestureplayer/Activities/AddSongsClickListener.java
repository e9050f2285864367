/*
 * Starts a new AddSelectedSongsTask for the owning PlaylistAddActivity on each click; a fresh task
 * is needed because an AsyncTask instance can execute only once.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class AddSongsClickListener implements View.OnClickListener {
    final PlaylistAddActivity activity;

    AddSongsClickListener(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AddSelectedSongsTask(this.activity).execute(new Void[0]);
    }
}
