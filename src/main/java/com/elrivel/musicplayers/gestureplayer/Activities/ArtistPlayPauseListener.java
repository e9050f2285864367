/*
 * Toggles playback from the artist screen's play/pause button. PlaybackState.paused picks the
 * direction, PlaybackController does the work, and the button icon swaps to match.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class ArtistPlayPauseListener implements View.OnClickListener {

    final ArtistActivity activity;

    ArtistPlayPauseListener(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PlaybackState.paused) {
            // Resuming happens only while SongService is running; otherwise the click changes
            // neither playback nor the icon.
            if (MusicLibrary.isServiceRunning(SongService.class.getName(), activity)) {
                PlaybackController.play(activity);
                activity.playPause.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_primary));
            }
        } else {
            // Pausing has no service check and always swaps to the play icon.
            PlaybackController.pause(activity);
            activity.playPause.setImageDrawable(activity.getResources().getDrawable(R.drawable.play_primary));
        }
    }
}
