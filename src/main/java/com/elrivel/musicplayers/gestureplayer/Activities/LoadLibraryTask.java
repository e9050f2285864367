/*
 * Loads songs, albums and artists from MusicLibrary on a background thread into
 * PlaylistAddActivity, builds a parallel string array for each list, then runs filterSongs with an
 * empty query. Each array has the same length and order as its source list, so an index into one
 * is also an index into the other; SongSelectListener relies on this through matchIndices.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;

class LoadLibraryTask extends AsyncTask<Void, Void, Void> {
    final PlaylistAddActivity activity;

    LoadLibraryTask(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog = new ProgressDialog(this.activity, R.style.StepTheme);
        this.activity.progressDialog.show();
    }

    protected Void doInBackground(Void... params) {
        // artistSongs receives every song, allSongs the album list and albumSongs the artist list;
        // allTitles, albumTitles and artistTitles are filled from these three in that order.
        this.activity.artistSongs = MusicLibrary.getAllSongs(this.activity);
        this.activity.allSongs = MusicLibrary.getAlbums(this.activity);
        this.activity.albumSongs = MusicLibrary.getArtists(this.activity);
        this.activity.allTitles = new String[this.activity.artistSongs.size()];
        this.activity.albumTitles = new String[this.activity.allSongs.size()];
        this.activity.artistTitles = new String[this.activity.albumSongs.size()];
        int index = 0;
        for (Song song : this.activity.artistSongs) {
            this.activity.allTitles[index] = song.toString();
            index++;
        }
        index = 0;
        for (Song song : this.activity.allSongs) {
            this.activity.albumTitles[index] = song.getAlbum();
            index++;
        }
        index = 0;
        for (Song song : this.activity.albumSongs) {
            this.activity.artistTitles[index] = song.getArtist();
            index++;
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Dismisses the dialog created in onPreExecute, so onPreExecute must have run on the same
        // activity.
        this.activity.progressDialog.dismiss();
        this.activity.filterSongs("");
    }
}
