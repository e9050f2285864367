/*
 * Seeks only when the user lets go of the bar, to the bar's progress at that moment. Changes
 * during a drag are ignored, so each drag causes a single seek through PlaybackController.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.widget.SeekBar;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    final PlayerFragment fragment;

    SeekBarProgressListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        PlaybackController.seekTo(fragment.getActivity(), seekbar.getProgress());
    }
}
