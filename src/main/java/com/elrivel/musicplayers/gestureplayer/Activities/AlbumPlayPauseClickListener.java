/*
 * Toggles playback from the album screen using the shared PlaybackState.paused flag, and swaps the
 * playPause icon to the action now available.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class AlbumPlayPauseClickListener implements View.OnClickListener {
    final AlbumActivity activity;
    AlbumPlayPauseClickListener(AlbumActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Resuming is allowed only while SongService is running; if it is not, the click does
        // nothing and the icon keeps showing play.
        if(PlaybackState.paused){
            if(MusicLibrary.isServiceRunning(SongService.class.getName(), activity)) {
                PlaybackController.play(activity);
                activity.playPause.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_primary));
            }
        } else {
            // Pausing has no running-service check and always switches the icon to play.
            PlaybackController.pause(activity);
            activity.playPause.setImageDrawable(activity.getResources().getDrawable(R.drawable.play_primary));
        }
    }
}
