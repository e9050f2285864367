/*
 * Captures List<String> as a Gson type, so LoadQueueTask can parse the saved folder queue from
 * JSON.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import java.util.List;

class FolderListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    final LoadQueueTask outer;
    FolderListTypeToken(LoadQueueTask outer)
    {
        super();
        this.outer=outer;
    }
}
