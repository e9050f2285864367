package com.elrivel.musicplayers.gestureplayer.database;

import android.content.Context;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;

import java.util.ArrayList;

/**
 * Reads the favourite songs, kept as song ids in the app's database.
 */
public class FavoriteLoader {

    private final Context context;

    public FavoriteLoader(Context context) {
        this.context = context;
    }

    /** The favourites that are still in the library, in the order they were added. */
    public ArrayList<Song> getFavorites() {
        return MusicLibrary.getSongsByIds(context, LibraryDatabase.songIds(context, "favorites", "_id"));
    }
}
