/*
 * Toggles playback from PlayGestActivity's play/pause button. It reads PlaybackState.paused to
 * choose between PlaybackController.play and pause, then swaps the button icon to match.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class PlayGestPlayPauseClickListener implements View.OnClickListener {
        final PlayGestActivity activity;
PlayGestPlayPauseClickListener(PlayGestActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View view)
        {
            // PlaybackState.paused picks the action, and the icon is switched to match.
            if(PlaybackState.paused) {
                // Resuming happens only while SongService is running; otherwise the click does
                // nothing and the play icon stays.
                if (MusicLibrary.isServiceRunning(SongService.class.getName(), activity)) {
                    PlaybackController.play(activity);
                    activity.playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_primary));
                }
            }
            else
            {
                // Pause is sent without checking the service, and the icon then switches to play.
                PlaybackController.pause(activity);

                activity.playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.play_primary));

            }
        }
    }
