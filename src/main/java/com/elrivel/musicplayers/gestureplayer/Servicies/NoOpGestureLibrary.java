package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.gesture.GestureLibrary;

class NoOpGestureLibrary extends GestureLibrary {
    final GestureService gestureService;

    NoOpGestureLibrary(GestureService gestureService) {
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
