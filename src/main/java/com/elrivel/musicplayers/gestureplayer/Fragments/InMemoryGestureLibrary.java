package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.gesture.GestureLibrary;

/**
 * Gesture library held in memory only. Both save and load report failure by returning
 * false.
 */
class InMemoryGestureLibrary extends GestureLibrary {

    InMemoryGestureLibrary(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    final PlayerFragment fragment;

    @Override
    public boolean save() {
        return false;
    }

    @Override
    public boolean load() {
        return false;
    }
}
