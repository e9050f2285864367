package com.elrivel.musicplayers.gestureplayer.Fragments;

import java.util.List;

/**
 * Subclass that fixes the generic argument to List<String>; it keeps a QueueDrawer reference.
 */
class StringListToken extends com.google.a.c.a_2<List<String>> {
    final QueueDrawer fragment;

    StringListToken(QueueDrawer fragment) {
        this.fragment = fragment;
    }
}
