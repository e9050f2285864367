package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

class ShowcaseButtonClickListener implements View.OnClickListener {
    final ShowcaseActivty activity;

    ShowcaseButtonClickListener(ShowcaseActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap anywhere plays the next song: paused or playing, both branches skip to it.
        // The UPDATE broadcast that follows refreshes the showcase.
        if (PlaybackState.paused) {
            PlaybackController.next(activity);
        } else {
            PlaybackController.next(activity);
        }
    }
}
