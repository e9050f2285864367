package com.elrivel.musicplayers.gestureplayer.showcase.sequence;

/**
 * Told when a tour step built by TourViewBuilder is dismissed.
 */
public interface TourDismissListener {

    /** Called once the step is dismissed, with the id given to TourViewBuilder.setId. */
    void onDismissed(String id);
}
