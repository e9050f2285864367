/*
 * Turns a percentage from a volume control into a music-stream volume, with a short vibration and
 * a percent label.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.elrivel.musicplayers.gestureplayer.Library.VolumeListener;

class EqualizerVolumeListener implements VolumeListener {
    final EqualizerActivity activity;

    EqualizerVolumeListener(EqualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVolumeChanged(int volume) {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(30);
        // Example: 50 with a stream maximum of 15 gives 7.5, which the cast truncates to 7. Flags
        // 0 sets the volume without showing the system volume UI.
        double tempVol = (volume / 100.0) * activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        activity.volumeText.setText(volume + " %");
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) tempVol, 0);
    }
}
