package com.elrivel.musicplayers.gestureplayer.Helper;

/**
 * Turns a seek bar percent into a position in milliseconds.
 */
public class SeekCalculator {
    public int progressToPosition(int progressPercent, int durationMs) {
        return (int) ((long) progressPercent * durationMs / 100);
    }
}
