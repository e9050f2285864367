package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.gesture.GestureLibrary;

/**
 * Gesture library that never stores anything. Both save and load report failure by returning
 * false.
 */
class NoOpGestureLibrary extends GestureLibrary {

    NoOpGestureLibrary(PlayerFragment playerfragment) {
        this.fragment = playerfragment;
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
