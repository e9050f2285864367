/*
 * Second Gson TypeToken subclass that captures List<String>, so a JSON array can be read back as
 * strings.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import java.util.List;

class SecondaryStringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    final MainActivity activity;
    SecondaryStringListTypeToken(MainActivity activity){
        this.activity = activity;
    }
}
