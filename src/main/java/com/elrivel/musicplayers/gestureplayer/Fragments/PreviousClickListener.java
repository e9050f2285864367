/*
 * Chooses the playback status the same way NextClickListener does, then calls
 * PlaybackController.previous with the activity as context. Unlike next, no repeat mode is passed.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

/**
 * Previous button: goes back one song in the current source, or in the shuffled list when shuffle
 * is on.
 */
class PreviousClickListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final PlayerFragment fragment;

    PreviousClickListener(PlayerFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        // While PlaybackState.busy is set, taps are dropped rather than queued.
        if (!PlaybackState.busy) {
            if (fragment.getActivity().getSharedPreferences("shuffle", Context.MODE_PRIVATE).getBoolean("shuffle", false)) {
                fragment.playbackStatus = 11;

            } else {
                fragment.playbackStatus = preferences.getInt("status", 0);

            }
            PlaybackController.previous(fragment.getActivity(), fragment.playbackStatus);
        }
    }
}
