package com.elrivel.musicplayers.gestureplayer.Library;

/**
 * Receives the volume chosen on a volume control, as a percentage from 0 to 100.
 */
public interface VolumeListener {

    void onVolumeChanged(int volumePercent);
}
