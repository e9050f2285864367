package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlayerLauncher;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

class ShowcaseButtonClickListener implements View.OnClickListener {
    final ShowcaseActivty activity;

    ShowcaseButtonClickListener(ShowcaseActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the player for the current mode: the playlist player when paused is set,
        // otherwise the plain player.
        if (PlaybackState.paused) {
            PlayerLauncher.openPlaylistPlayer(activity);
        } else {
            PlayerLauncher.openPlayer(activity);
        }
    }
}
