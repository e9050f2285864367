/*
 * When the user taps Yes, the album's songs are read from PlaybackState.albumSongs and turned into
 * JSON with Gson. They are sent in an UPDATE_POSITION broadcast through the activity of
 * AlbumAddToQueueClickListener, which builds the dialog.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

import java.util.ArrayList;

class AlbumAddToQueueConfirmListener implements DialogInterface.OnClickListener {
    final AlbumAddToQueueClickListener parent;

    AlbumAddToQueueConfirmListener(AlbumAddToQueueClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        String albumSongsJson = new Gson().toJson(PlaybackState.albumSongs, ArrayList.class);
        Intent in = new Intent();
        in.setAction("com.elrivel.musicplayers.gestureplayer.UPDATE_POSITION");
        Bundle bundle = new Bundle();
        // Code 3 is the value the artist and PlayGest confirm listeners also send together with a
        // "list" string.
        bundle.putInt("ii", 3);
        bundle.putString("list", albumSongsJson);
        in.putExtras(bundle);
        this.parent.activity.sendBroadcast(in);
    }
}
