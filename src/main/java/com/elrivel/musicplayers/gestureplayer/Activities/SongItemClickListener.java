package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.adapter.ItemAdapter;

/**
 * Row taps of GestureAddActivity's target list. The tapped row becomes the pending target,
 * read for the page the list shows (activity.mode): pendingName is its name, pendingArtist its
 * subtitle and pendingPath its numeric id as a string. The row is then marked as picked.
 */
class SongItemClickListener implements RecyclerItemClickListener {
    final GestureAddActivity activity;

    SongItemClickListener(GestureAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (activity.mode == 0) {
            Song album = PlaybackState.albums.get(position);
            activity.pendingName = activity.songTitles[position];
            activity.pendingArtist = album.getArtist();
            activity.pendingPath = "" + album.getId();
        } else if (activity.mode == 1) {
            Song artist = PlaybackState.artists.get(position);
            activity.pendingName = activity.artistNames[position];
            activity.pendingArtist = activity.artistNames[position];
            activity.pendingPath = "" + artist.getId();
        } else if (activity.mode == 2) {
            activity.pendingName = activity.playlistNames[position];
            activity.pendingArtist = activity.playlistNames[position];
            activity.pendingPath = activity.playlistIds[position];
        } else {
            activity.pendingName = activity.genreNames[position];
            activity.pendingArtist = activity.genreNames[position];
            activity.pendingPath = activity.genreIds[position];
        }
        // The row's parent is the target list itself.
        ((ItemAdapter) ((RecyclerView) view.getParent()).getAdapter()).select(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
