package com.elrivel.musicplayers.gestureplayer.Fragments;

import java.util.List;

/**
 * A Gson type token carrying List<String>, letting Gson parse JSON into a typed list of strings.
 */
class StringListToken extends com.google.gson.reflect.TypeToken<List<String>> {
    final QueueDrawer fragment;

    StringListToken(QueueDrawer fragment) {
        this.fragment = fragment;
    }
}
