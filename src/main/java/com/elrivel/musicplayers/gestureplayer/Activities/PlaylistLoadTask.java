package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;

import java.util.ArrayList;

/**
 * Loads the device playlists for GestureAddActivity's Playlist page into PlaybackState off the UI
 * thread, then reloads that page if it is the one showing. Each playlist becomes a Song entry
 * with the playlist id as id and its name as title and artist.
 */
class PlaylistLoadTask extends AsyncTask<Void, Void, Void> {
    final GestureAddActivity activity;

    PlaylistLoadTask(GestureAddActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ArrayList<Song> playlists = new ArrayList<Song>();
        activity.cursor = GestureAddActivity.queryPlaylists(activity);
        if (activity.cursor != null) {
            try {
                while (activity.cursor.moveToNext()) {
                    String name = activity.cursor.getString(1);
                    playlists.add(new Song(activity.cursor.getLong(0), name, name, null, 0, 0, null, null, 0, null));
                }
            } finally {
                activity.cursor.close();
            }
        }
        PlaybackState.playlists = playlists;
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (activity.mode == 2) {
            activity.loadItems(2);
        }
    }
}
