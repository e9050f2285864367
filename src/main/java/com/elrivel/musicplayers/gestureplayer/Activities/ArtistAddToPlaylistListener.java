/*
 * Opens the add-to-playlist dialog for all songs of the current artist, passing their ids as a
 * long array.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.dialogs.PlaylistAddDialog;

class ArtistAddToPlaylistListener implements View.OnClickListener {
    final ArtistActivity activity;

    ArtistAddToPlaylistListener(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The array is sized from the list and filled in list order. An empty artist list still
        // shows the dialog, with an empty array.
        long[] idList = new long[PlaybackState.artistSongs.size()];
        int i = 0;
        for (Song song : PlaybackState.artistSongs) {
            idList[i] = song.getId();
            i++;
        }
        new PlaylistAddDialog(activity, idList).show();
    }
}
