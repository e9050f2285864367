package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.SharedPreferences;

import com.elrivel.musicplayers.gestureplayer.Activities.PlayGestActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;

import java.util.List;

/**
 * Song rows of PlayGestActivity opened on an album, built from PlaybackState.albumSongs; a tapped
 * row plays the album from there (status 1).
 */
public class AlbumSongAdapter extends SongListAdapter {
    private final PlayGestActivity activity;

    public AlbumSongAdapter(PlayGestActivity activity, List<SongItem> songs) {
        super(activity, songs);
        this.activity = activity;
    }

    @Override
    int preparePlayback(int row, SharedPreferences.Editor noti) {
        PlaybackState.queue = PlaybackState.albumSongs;
        // The screen loads the album by id; SongService can only reload it by name, with no
        // artist, as GestureService does.
        noti.putString("name", activity.getIntent().getExtras().getString("name"));
        noti.putString("artname", "");
        return 1;
    }
}
