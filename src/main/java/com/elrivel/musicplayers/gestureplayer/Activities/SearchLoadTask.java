/*
 * Loads the music library off the main thread and flattens it into arrays on the search activity:
 * song names, album names with ids, and artist names with ids. The progress dialog is shown in
 * onPreExecute and dismissed in onPostExecute, both on the main thread. Each array is sized from
 * its fetched list before filling, so index i in albumNames and albumIds describes the same album,
 * which SearchItemClickListener relies on.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.ArrayList;

class SearchLoadTask extends AsyncTask<Void,Void,Void> {
    final SearchActivity activity;

    SearchLoadTask(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created in onPreExecute, before doInBackground runs, so onPostExecute later dismisses
        // this same dialog.
        activity.progressDialog = new ProgressDialog(activity, R.style.AppTheme);
        activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        int artistIndex = 0;
        activity.songList = MusicLibrary.getAllSongs(activity);
        ArrayList<Song> albums = MusicLibrary.getAlbums(activity);
        ArrayList<Song> artists = MusicLibrary.getArtists(activity);
        activity.songNames = new String[activity.songList.size()];
        activity.albumNames = new String[albums.size()];
        activity.artistNames = new String[artists.size()];
        // An empty library yields zero-length arrays, so later lookups see empty arrays rather
        // than null.
        activity.albumIds = new long[albums.size()];
        activity.artistIds = new long[artists.size()];
        int songIndex = 0;
        // Each song's display name is its toString value, stored at the song's index in songList.
        for (Object song : activity.songList) {
            activity.songNames[songIndex] = song.toString();
            songIndex++;
        }
        int albumIndex = 0;
        for (Song album : albums) {
            activity.albumNames[albumIndex] = album.getAlbum();
            activity.albumIds[albumIndex] = album.getId();
            albumIndex++;
        }
        for (Song artist : artists) {
            activity.artistNames[artistIndex] = artist.getArtist();
            activity.artistIds[artistIndex] = artist.getId();
            artistIndex++;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
    }
}
