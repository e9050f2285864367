/*
 * Gson TypeToken subclass that captures List<String>, so a JSON array can be read back as a list
 * of strings.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import java.util.List;

class MainStringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    final MainActivity activity;
    MainStringListTypeToken(MainActivity activity){
        this.activity = activity;
    }
}
