package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

/**
 * Loads the artists for GestureAddActivity's Artist page into PlaybackState off the UI thread,
 * then reloads that page if it is the one showing.
 */
class SongLoadTask extends AsyncTask<Void, Void, Void> {
    final GestureAddActivity activity;

    SongLoadTask(GestureAddActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        PlaybackState.artists = MusicLibrary.getArtists(activity);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (activity.mode == 1) {
            activity.loadItems(1);
        }
    }
}
