package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

/**
 * Re-queries artist songs in the background, then rebuilds the ArtistFragment rows on the main
 * thread when done.
 */
class ArtistLoadTask extends AsyncTask<Void,Void,Void> {
    final ArtistFragment fragment;

    ArtistLoadTask(ArtistFragment fragment) {
        this.fragment = fragment;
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
        // The fragment must still be attached, because getActivity() is null after it is detached.
        PlaybackState.artists = MusicLibrary.getArtists(this.fragment.getActivity());
        return null;
    }

    protected void refreshArtists(Void result) {
        this.fragment.loadArtists();
    }
}
