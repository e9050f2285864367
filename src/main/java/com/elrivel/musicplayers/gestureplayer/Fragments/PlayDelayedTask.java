/*
 * Runs after the play button starts SongService. It copies the service's media player into
 * PlayerFragment's static field and attaches it to the visualizer, ignoring any failure.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class PlayDelayedTask implements Runnable {
    final PlayClickListener clickListener;

    PlayDelayedTask(PlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        try {
            PlayerFragment.mp = SongService.getMediaPlayer();
            PlayerFragment.visualizer.setPlayer(PlayerFragment.mp);
        } catch (Exception e) {
        }
    }
}
