package com.elrivel.musicplayers.gestureplayer.Activities;

import android.gesture.GestureLibrary;

/**
 * In-memory gesture library of GestureAddActivity. It holds the gestures already saved, so that a
 * new gesture too close to one of them can be refused. Nothing is read from or written to a file:
 * save and load report failure by returning false.
 */
class InMemoryGestureLibrary extends GestureLibrary {

    final GestureAddActivity activity;

    InMemoryGestureLibrary(GestureAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean save() {
        return false;
    }

    @Override
    public boolean load() {
        return false;
    }
}
