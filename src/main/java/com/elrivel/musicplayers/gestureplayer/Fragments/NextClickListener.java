/*
 * Picks a playback status, reads the repeat mode, and asks PlaybackController to skip ahead with
 * the application context. The status is written to fragment.playbackStatus, which
 * PreviousClickListener also sets.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.SharedPreferences;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;

/**
 * Next button: skips to the next song of the current source, or of the shuffled list when shuffle
 * is on.
 */
class NextClickListener implements View.OnClickListener {

    final PlayerFragment fragment;
    final SharedPreferences preferences;

    NextClickListener(PlayerFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        boolean shuffleOn = false;

        // Status 11 stands for shuffled playback
        if (fragment.getActivity().getSharedPreferences("shuffle", 0).getBoolean("shuffle", false)) {
            fragment.playbackStatus = 11;
            shuffleOn = true;
        } else {
            // When shuffle is off, the status comes from the preferences object given at
            // construction, and defaults to 0.
            fragment.playbackStatus = preferences.getInt("status", 0);
        }

        // Every branch of this expression yields the same stored value, so repeat is simply the
        // "repeat" preference, defaulting to "off"; for example, a stored "one" gives "one".
        String repeat = fragment.getActivity().getSharedPreferences("repeat", 0).getString("repeat", "off").equals("on") ? fragment.getActivity().getSharedPreferences("repeat", 0).getString("repeat", "off") : (fragment.getActivity().getSharedPreferences("repeat", 0).getString("repeat", "off").equals("one") ? fragment.getActivity().getSharedPreferences("repeat", 0).getString("repeat", "off") : fragment.getActivity().getSharedPreferences("repeat", 0).getString("repeat", "off"));
        PlaybackController.next(fragment.getActivity().getApplicationContext(), fragment.playbackStatus, shuffleOn, repeat);
    }
}
