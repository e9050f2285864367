/*
 * Runs off the UI thread to turn the albums and artists picked in PlaylistAddActivity into song
 * ids, then adds all collected ids to the playlist given by the launching intent. The task reads
 * and writes the activity's titles, artists, songIds and progressDialog fields directly, so the
 * picks must be in place before execute is called. The progress dialog is shown in onPreExecute
 * and dismissed in onPostExecute.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;

class AddSelectedSongsTask extends AsyncTask<Void, Void, Void> {
    final PlaylistAddActivity activity;

    AddSelectedSongsTask(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Logs the sizes of songIds and titles; the first count is used as the log tag.
        Log.d(new StringBuilder().append("").append(this.activity.songIds.size()).toString(), new StringBuilder().append("").append(this.activity.titles.size()).toString());
        this.activity.progressDialog = new ProgressDialog(this.activity, R.style.StepTheme);
        this.activity.progressDialog.setMessage("Adding songs....");
        this.activity.progressDialog.show();
    }

    protected Void doInBackground(Void... params) {
        if (this.activity.titles.size() != 0) {
            for (String title : this.activity.titles) {
                // Each album title is looked up again in the library, and the id of every song it
                // returns is added to songIds, next to ids picked one by one.
                for (Song song : MusicLibrary.getAlbumSongs(this.activity, title, "")) {
                    this.activity.songIds.add(Long.valueOf(song.getId()));
                }
            }
        }
        if (this.activity.artists.size() != 0) {
            for (String artist : this.activity.artists) {
                Log.d(new StringBuilder().append("").append(artist).toString(), new StringBuilder().append("").append(artist).toString());
                for (Song song : MusicLibrary.getArtistSongs(this.activity, artist)) {
                    this.activity.songIds.add(Long.valueOf(song.getId()));
                }
            }
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.activity.progressDialog.dismiss();
        // songIds is empty here when nothing was picked or the picked albums and artists matched
        // no songs; the activity then stays open with a toast (duration 1 is Toast.LENGTH_LONG).
        if (this.activity.songIds.size() != 0) {
            Long[] ids = new Long[this.activity.songIds.size()];
            this.activity.songIds.toArray(ids);
            // The target playlist id comes from the intent extra "id"; refreshLibrary is called
            // only after the insert and before the activity finishes.
            this.activity.addSongsToPlaylist(this.activity, ids, this.activity.getIntent().getExtras().getLong("id"));
            MainActivity.refreshLibrary();
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity, "No songs selected", 1).show();
    }
}
