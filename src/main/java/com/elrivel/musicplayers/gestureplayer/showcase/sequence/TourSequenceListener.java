package com.elrivel.musicplayers.gestureplayer.showcase.sequence;

/**
 * Follows a TourSequence as it moves through its steps.
 */
public interface TourSequenceListener {

    /** Called after the last step is dismissed. */
    void onSequenceFinished();

    /** Called when step {@code index} (0 based, in the order of addStep) starts, before its delay. */
    void onStepChanged(int index);
}
