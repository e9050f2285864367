package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.SharedPreferences;

import com.elrivel.musicplayers.gestureplayer.Activities.AlbumActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;

import java.util.List;

/**
 * Song rows of AlbumActivity, built from PlaybackState.albumSongs; a tapped row plays the album
 * from there (status 1).
 */
public class AlbumActivitySongAdapter extends SongListAdapter {
    private final AlbumActivity activity;

    public AlbumActivitySongAdapter(AlbumActivity activity, List<SongItem> songs) {
        super(activity, songs);
        this.activity = activity;
    }

    @Override
    int preparePlayback(int row, SharedPreferences.Editor noti) {
        PlaybackState.queue = PlaybackState.albumSongs;
        // The same album and artist the screen loaded its songs with, so SongService can load
        // them again from "noti".
        noti.putString("name", activity.getIntent().getExtras().getString("name"));
        noti.putString("artname", activity.getIntent().getExtras().getString("status"));
        return 1;
    }

    @Override
    void playbackStarted() {
        activity.updatePlayPauseButton();
    }

    /** Empties the activity's list itself, since entries is not a copy. */
    public void clear() {
        entries.clear();
        notifyDataSetChanged();
    }
}
