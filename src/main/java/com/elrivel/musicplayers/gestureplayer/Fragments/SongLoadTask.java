package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

/**
 * Reloads PlaybackState.allSongs off the main thread, then rebuilds the fragment's rows on the
 * main thread in onPostExecute.
 */
class SongLoadTask extends AsyncTask<Void,Void,Void> {
    final AllSongsFragment fragment;

    SongLoadTask(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return loadSongsInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        updateSongViews(result);
    }

    protected Void loadSongsInBackground(Void... empty) {
        // The fragment must still be attached here, because getActivity() returns null after it is
        // detached.
        PlaybackState.allSongs = MusicLibrary.getAllSongs(this.fragment.getActivity());
        return null;
    }

    protected void updateSongViews(Void result) {
        this.fragment.songAdapter.clear();
        this.fragment.loadSongs();
        this.fragment.songAdapter.notifyDataSetChanged();
    }
}
