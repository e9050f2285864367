package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

/**
 * Loads the albums for GestureAddActivity's Album page into PlaybackState off the UI thread, then
 * reloads that page if it is the one showing.
 */
class AlbumLoadTask extends AsyncTask<Void, Void, Void> {
    final GestureAddActivity activity;

    AlbumLoadTask(GestureAddActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        PlaybackState.albums = MusicLibrary.getAlbums(activity);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (activity.mode == 0) {
            activity.loadItems(0);
        }
    }
}
