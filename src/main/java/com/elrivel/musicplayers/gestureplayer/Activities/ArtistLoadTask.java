/*
 * Loads the current artist's songs into PlaybackState.artistSongs on a background thread, using
 * the intent's "name" extra. Then, on the main thread, it clears the adapter, calls
 * activity.loadSongs to rebuild the rows and notifies the adapter. The two phases share data only
 * through PlaybackState.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

//background song loader
class ArtistLoadTask extends AsyncTask {
    final ArtistActivity activity;

    protected Void loadArtistSongs(Void... arg0) {

        // Throws on the background thread if the intent has no extras.
        String name = activity.getIntent().getExtras().getString("name");

        PlaybackState.artistSongs = MusicLibrary.getArtistSongs(activity, name);

        return null;
    }

    protected void showArtistSongs(Void result) {
        activity.songAdapter.clear();
        activity.loadSongs();
        activity.songAdapter.notifyDataSetChanged();
    }

    ArtistLoadTask(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        return loadArtistSongs();
    }

    @Override
    protected void onPostExecute(Object result) {
        showArtistSongs((Void) result);
    }
}
