/*
 * Loads the current song's album art on a worker thread into PlayerFragment's shared
 * albumArtBitmap field, then shows it in the albumArt view on the main thread. When the library
 * returns no bitmap, a bundled drawable is decoded into the same field instead. ColorExtractTask
 * later reads that field.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;

class AlbumArtTask extends AsyncTask<Void, Void, Void> {
    final PlayerFragment fragment;

    AlbumArtTask(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... urls) {
        // This runs on a worker thread. The result goes straight into the fragment field and is
        // read back only in onPostExecute, on the main thread.
        fragment.albumArtBitmap = MusicLibrary.loadAlbumArt(fragment.appContext, Long.valueOf(fragment.currentSong.getAlbumId()));

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (fragment.albumArtBitmap != null) {
            fragment.albumArt.setImageBitmap(fragment.albumArtBitmap);
        } else {
            fragment.albumArtBitmap = BitmapFactory.decodeResource(fragment.appContext.getResources(), R.drawable.blurback);
            fragment.albumArt.setImageBitmap(fragment.albumArtBitmap);
        }
    }
}
