/*
 * Gson type token for List<String>, letting Gson rebuild a JSON array as a list of strings despite
 * generic type erasure.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchTypeToken extends TypeToken<List<String>> {
    final SearchActivity activity;

    SearchTypeToken(SearchActivity activity) {
        super();
        this.activity = activity;
    }
}
