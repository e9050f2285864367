/*
 * Reloads PlaybackState.artists from MusicLibrary on a background thread, then on the main thread
 * asks the fragment to rebuild its rows with loadArtists.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

class ArtistLoadTask extends AsyncTask<Void,Void,Void> {
    final ArtistFragment fragment;
    private final Context context;

    ArtistLoadTask(ArtistFragment fragment) {
        this.fragment = fragment;
        // getActivity() must be non-null here, so the task has to be built while the fragment is
        // attached.
        this.context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return loadArtistsInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        refreshArtists(result);
    }

    protected Void loadArtistsInBackground(Void... empty) {
        // The application context is taken when the task is made, so the fragment may be detached
        // by now.
        PlaybackState.artists = MusicLibrary.getArtists(this.context);
        return null;
    }

    protected void refreshArtists(Void result) {
        // Runs from onPostExecute on the main thread, where touching the adapter is allowed.
        this.fragment.loadArtists();
    }
}
