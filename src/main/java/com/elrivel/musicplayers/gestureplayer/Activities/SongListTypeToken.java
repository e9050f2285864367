/*
 * Captures List<Song> as a Gson type, so LoadQueueTask can parse the saved song queue from JSON.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;

import java.util.List;

class SongListTypeToken extends com.google.gson.reflect.TypeToken<List<Song>> {
    final LoadQueueTask outer;
   SongListTypeToken(LoadQueueTask outer){
       super();
       this.outer=outer;
   }
}
