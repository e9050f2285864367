/*
 * Gson type token that captures List<String> so Gson can deserialize JSON arrays into string
 * lists.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    final SongService service;

    StringListTypeToken(SongService songService) {
        this.service = songService;
    }
}
