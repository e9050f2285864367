/*
 * Dismiss listener for the single hint started by ShowcaseStartRunnable; it keeps a reference to
 * that runnable but does nothing when the hint closes.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import com.elrivel.musicplayers.gestureplayer.showcase.sequence.TourDismissListener;

class ShowcaseFinishCallback implements TourDismissListener {
    final ShowcaseStartRunnable parent;
    ShowcaseFinishCallback (ShowcaseStartRunnable parent){
        this.parent = parent;
    }
    @Override
    public void onDismissed(String tag) {
        // Nothing to do when the hint is dismissed
    }
}
