package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.SharedPreferences;

import com.elrivel.musicplayers.gestureplayer.Activities.ArtistActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;

import java.util.List;

/**
 * Song rows of ArtistActivity, built from PlaybackState.artistSongs; a tapped row plays the
 * artist's songs from there (status 2).
 */
public class ArtistSongAdapter extends SongListAdapter {
    private final ArtistActivity activity;

    public ArtistSongAdapter(ArtistActivity activity, List<SongItem> songs) {
        super(activity, songs);
        this.activity = activity;
    }

    @Override
    int preparePlayback(int row, SharedPreferences.Editor noti) {
        PlaybackState.queue = PlaybackState.artistSongs;
        noti.putString("artname", activity.getIntent().getExtras().getString("name"));
        return 2;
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
