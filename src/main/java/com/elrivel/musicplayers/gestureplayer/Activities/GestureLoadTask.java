package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;

import java.util.ArrayList;

/**
 * Loads the genres for GestureAddActivity's Genre page off the UI thread into the activity's
 * parallel genreNames/genreIds arrays, then reloads that page if it is the one showing.
 */
class GestureLoadTask extends AsyncTask<Void, Void, Void> {
    final GestureAddActivity activity;

    GestureLoadTask(GestureAddActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ArrayList<Song> genres = MusicLibrary.getGenres(activity);
        String[] names = new String[genres.size()];
        String[] ids = new String[genres.size()];
        for (int i = 0; i < genres.size(); i++) {
            names[i] = genres.get(i).getName();
            ids[i] = "" + genres.get(i).getId();
        }
        activity.genreIds = ids;
        activity.genreNames = names;
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (activity.mode == 3) {
            activity.loadItems(3);
        }
    }
}
