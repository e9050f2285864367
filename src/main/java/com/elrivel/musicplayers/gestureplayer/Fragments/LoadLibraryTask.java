package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

/**
 * Loads albums into PlaybackState off the UI thread, then calls loadAlbums on the UI thread.
 */
class LoadLibraryTask extends AsyncTask<Void, Void, Void> {
    final AlbumFragment fragment;
    private final Context context;

    LoadLibraryTask(AlbumFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... urls) {
        // The application context is taken when the task is made, so the fragment may be detached
        // by now.
        PlaybackState.albums = MusicLibrary.getAlbums(this.context);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.fragment.loadAlbums();
    }
}
