/*
 * Handles moves of an equalizer band's seek bar. Each change gives a short vibration, shows the
 * level in dB, applies it to the selected band and saves the raw progress to the "equilizer"
 * preferences.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.SeekBar;

class EqualizerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EqualizerActivity activity;

    EqualizerSeekBarListener(EqualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek bar range is shifted so that its middle maps to 0 dB
        int value = progress - 15;
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // This runs for every change, including changes where fromUser is false.
        v.vibrate(30);
        activity.bandLevelText.setText(value + " db");
        try {
            // The level is passed as dB times 100, so progress 20 gives 5 dB and 500. Errors from
            // setBandLevel are ignored, so the label and the preferences still update.
            activity.equalizer.setBandLevel(activity.selectedBand, (short) (value * 100));
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {

        }

        SharedPreferences sharedPreferences = activity.getSharedPreferences("equilizer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("" + (activity.selectedBand + 1), progress);
        editor.putBoolean("status", false);
        editor.putInt("posii", activity.presetNames.indexOf("Custom"));
        editor.commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
