package com.elrivel.musicplayers.gestureplayer.Activities;

import java.util.List;

/**
 * Subclassing with a concrete List<String> keeps that type argument readable at runtime through
 * the generic superclass.
 */
class MainStringListTypeToken extends com.google.a.c.a_2<List<String>> {
    final MainActivity activity;
    MainStringListTypeToken(MainActivity activity){
        this.activity = activity;
    }
}
