package com.elrivel.musicplayers.gestureplayer.Fragments;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;

import java.util.List;

/**
 * A Gson type token carrying the generic type List<Song>, so Gson can parse JSON into a typed song
 * list.
 */
class SongListToken extends com.google.gson.reflect.TypeToken<List<Song>> {
    final QueueDrawer fragment;

    SongListToken(QueueDrawer fragment) {
        this.fragment = fragment;
    }
}
