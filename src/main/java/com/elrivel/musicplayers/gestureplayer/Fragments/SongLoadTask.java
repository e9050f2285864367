package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

/**
 * Reloads PlaybackState.allSongs off the main thread, then rebuilds the fragment's rows on the
 * main thread in onPostExecute.
 */
class SongLoadTask extends AsyncTask<Void,Void,Void> {
    final AllSongsFragment fragment;
    private final Context context;

    SongLoadTask(AllSongsFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity().getApplicationContext();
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
        // The application context is taken when the task is made, so the fragment may be detached
        // by now.
        PlaybackState.allSongs = MusicLibrary.getAllSongs(this.context);
        return null;
    }

    protected void updateSongViews(Void result) {
        this.fragment.songAdapter.clear();
        this.fragment.loadSongs();
        this.fragment.songAdapter.notifyDataSetChanged();
    }
}
