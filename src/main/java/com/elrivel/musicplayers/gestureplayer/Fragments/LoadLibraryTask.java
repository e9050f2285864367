package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

/**
 * Loads albums into PlaybackState off the UI thread, then calls loadAlbums on the UI thread.
 */
class LoadLibraryTask extends AsyncTask<Void, Void, Void> {
    final AlbumFragment fragment;

    LoadLibraryTask(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... urls) {
        // AlbumFragment must still be attached here, since getActivity() supplies the context.
        PlaybackState.albums = MusicLibrary.getAlbums(this.fragment.getActivity());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.fragment.loadAlbums();
    }
}
