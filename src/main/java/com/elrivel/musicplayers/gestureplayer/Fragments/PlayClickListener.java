/*
 * Toggles playback from PlayerFragment's play/pause button. While paused, it resumes through
 * PlaybackController if SongService is already running. Otherwise it restores the saved position
 * from the "noti" preferences, starts the service, and a second later wires the service's player
 * to the visualizer. While playing, it pauses. Each path swaps the button icon and reports to
 * MainActivity when casting. At the end, MainActivity is asked to refresh its own play button.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class PlayClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    PlayClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // PlaybackState.paused alone picks the branch. The cold-start branch clears it directly,
        // while the other two branches leave it to PlaybackController.
        if (PlaybackState.paused) {
            if (MusicLibrary.isServiceRunning(SongService.class.getName(), fragment.appContext)) {
                PlaybackController.play(fragment.getActivity());
                if (PlaybackState.isCasting) {
                    ((MainActivity) fragment.getActivity()).updateCastStatus(false, false);
                }
                fragment.playPauseButton.setImageDrawable(fragment.appContext.getResources().getDrawable(R.drawable.pause));
            } else {
                // This is the cold start. The saved song index "sno", or 0 if it was never stored,
                // becomes PlaybackState.position before the service is started.
                SharedPreferences prefs = fragment.getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE);
                PlaybackState.paused = false;
                PlaybackState.position = prefs.getInt("sno", 0);
                SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
                // Writes "status" back with its current value, or 0 when the key is missing, so
                // the key exists afterwards. commit() writes synchronously, before startService
                // runs.
                editor.putInt("status", prefs.getInt("status", 0));
                editor.commit();
                Intent intent = new Intent(fragment.getActivity(), SongService.class);
                fragment.getActivity().startService(intent);

                // PlayDelayedTask runs 1000 ms later on this thread's looper, after the service
                // has been asked to start. If the player is not ready then, the error is swallowed
                // and the visualizer stays unattached.
                new Handler().postDelayed(new PlayDelayedTask(this), 1000L);

                fragment.playPauseButton.setImageDrawable(fragment.appContext.getResources().getDrawable(R.drawable.pause));
            }
        } else {
            PlaybackController.pause(fragment.getActivity());
            if (PlaybackState.isCasting) {
                ((MainActivity) fragment.getActivity()).updateCastStatus(true, false);
            }
            fragment.playPauseButton.setImageDrawable(fragment.appContext.getResources().getDrawable(R.drawable.play));
        }

       ((MainActivity) fragment.appContext).updatePlayButton();
    }
}
