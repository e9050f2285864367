/*
 * Toggles playback from the main screen using the shared PlaybackState.paused flag, and shows on
 * playButton the icon for the action now available: pause after resuming, play after pausing.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class PlayPauseClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlayPauseClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Resuming needs a running SongService; if none is running, the click is ignored and the
        // icon is left unchanged.
        if(PlaybackState.paused){
            if(MusicLibrary.isServiceRunning(SongService.class.getName(), this.activity)) {
                PlaybackController.play(this.activity);
                this.activity.playButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.pause_primary));
            }
        } else {
            // Pausing is not gated on the service and always switches the icon to play.
            PlaybackController.pause(this.activity);
            this.activity.playButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.play_primary));
        }
    }
}
