/*
 * Once started, this runnable posts the fragment's updateRunnable again every 1000 ms. While
 * SongService is running, it shows progress[0] as the elapsed time, progress[1] as the total time
 * and progress[2] as the seek bar position.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class ProgressUpdater implements Runnable {

    final PlayerFragment fragment;

    ProgressUpdater(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (MusicLibrary.isServiceRunning(SongService.class.getName(), fragment.getActivity())) {
                int[] progress = SongService.getProgress();
                // Only the view updates are guarded; the repost below still happens when seekBar
                // is null.
                if (fragment.seekBar != null) {
                    fragment.currentTime.setText(MusicLibrary.formatDuration(progress[0]));
                    fragment.fullTime.setText(MusicLibrary.formatDuration(progress[1]));
                    fragment.seekBar.setProgress(progress[2]);
                }
            }

            // Any exception earlier in run skips this repost, which stops the one-second updates
            // until something posts updateRunnable again.
            fragment.handler.postDelayed(fragment.updateRunnable, 1000);
        } catch (Exception e) {

        }
    }
}
