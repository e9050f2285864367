/*
 * A gesture library whose save and load do nothing and return false, so gestures live only in
 * memory.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.gesture.GestureLibrary;

class InMemoryGestureLibrary extends GestureLibrary {
    final GestureService gestureService;

    InMemoryGestureLibrary(GestureService gestureService) {
        this.gestureService = gestureService;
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
