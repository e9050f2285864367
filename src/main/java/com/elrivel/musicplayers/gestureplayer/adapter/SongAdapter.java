package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

import java.util.List;

/**
 * Rows of the all-songs tab (AllSongsFragment). The fragment builds one SongItem per song of
 * PlaybackState.allSongs, in that order, so a tapped row plays allSongs from that position.
 */
public class SongAdapter extends SongListAdapter {

    /** items holds only SongItem rows; it is kept by reference, like the other adapters' lists. */
    @SuppressWarnings("unchecked")
    public SongAdapter(Context context, List<Object> items) {
        super(context, (List) items);
    }

    @Override
    int preparePlayback(int row, SharedPreferences.Editor noti) {
        PlaybackState.queue = PlaybackState.allSongs;
        return 0;
    }

    /** Empties the fragment's list itself, since entries is not a copy. */
    public void clear() {
        entries.clear();
        notifyDataSetChanged();
    }
}
