package com.elrivel.musicplayers.gestureplayer.Fragments;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;

import java.util.List;

/**
 * Subclass that fixes the generic argument to List<Song>; it keeps a QueueDrawer reference.
 */
class SongListToken extends com.google.a.c.a_2<List<Song>> {
    final QueueDrawer fragment;

    SongListToken(QueueDrawer fragment) {
        this.fragment = fragment;
    }
}
