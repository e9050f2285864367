/*
 * Gson type token that keeps List<String> as its generic type; it also holds a PlayerFragment.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {

   final PlayerFragment fragment;

   StringListTypeToken(PlayerFragment fragment) {
      this.fragment = fragment;
   }
}
