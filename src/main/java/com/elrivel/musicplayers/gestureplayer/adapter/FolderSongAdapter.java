package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.SharedPreferences;

import com.elrivel.musicplayers.gestureplayer.Activities.PlayGestActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Song rows of PlayGestActivity opened on a folder. Rows follow PlaybackState.folderSongPaths
 * (filled by FolderSongsLoadTask in the same order); a tapped row plays those paths from there
 * (status 6).
 */
public class FolderSongAdapter extends SongListAdapter {

    public FolderSongAdapter(PlayGestActivity activity, List<SongItem> songs) {
        super(activity, songs);
    }

    @Override
    int preparePlayback(int row, SharedPreferences.Editor noti) {
        // Folder playback goes by path: SongService reads folderPaths at "position_folder" and
        // TrackChangeHandler at PlaybackState.position. A copy, since the next folder load
        // clears and refills folderSongPaths.
        PlaybackState.folderPaths = new ArrayList<>(PlaybackState.folderSongPaths);
        noti.putInt("position_folder", row);
        return 6;
    }

    @Override
    void playbackStarted() {
        ((PlayGestActivity) context).updatePlayPauseIcon();
    }
}
