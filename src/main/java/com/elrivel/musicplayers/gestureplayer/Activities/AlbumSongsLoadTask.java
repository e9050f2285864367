/*
 * Loads the current album's songs off the main thread and fills the album screen's list.
 * doInBackground calls loadAlbumSongs, which queries MusicLibrary with the intent's "name" and
 * "status" extras and stores the result in PlaybackState.albumSongs. onPostExecute then runs
 * showAlbumSongs on the main thread, which turns each Song into a SongItem and notifies the
 * adapter. The two phases share data only through PlaybackState.albumSongs.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;

import java.util.ArrayList;

//background song loader
class AlbumSongsLoadTask extends AsyncTask {
    final AlbumActivity activity;

    protected Void loadAlbumSongs(Void... arg0) {
        // The intent must carry extras, or getExtras() returns null and this line throws on the
        // background thread.
        PlaybackState.albumSongs = MusicLibrary.getAlbumSongs(activity, activity.getIntent().getExtras().getString("name"), activity.getIntent().getExtras().getString("status"));

        return null;
    }

    protected void showAlbumSongs(Void result) {
        activity.songAdapter.clear();
        ArrayList<Song> albumSongs = PlaybackState.albumSongs;
        for (int i = 0; i < albumSongs.size(); i++) {
            Song song = albumSongs.get(i);
            // The title comes from song.toString(), and the duration is formatted by MusicLibrary.
            SongItem songItem = new SongItem(song.toString(), song.getArtist(), MusicLibrary.formatDuration(song.getDuration()), song.getAlbumId(), song);
            activity.songs.add(songItem);
        }
        activity.songAdapter.notifyDataSetChanged();
    }

    AlbumSongsLoadTask(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        return loadAlbumSongs();
    }

    @Override
    protected void onPostExecute(Object result) {
        showAlbumSongs((Void) result);
    }
}
