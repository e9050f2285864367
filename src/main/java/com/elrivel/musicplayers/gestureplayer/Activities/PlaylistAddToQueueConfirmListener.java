/*
 * On the dialog's yes, serialises PlaybackState.playlistSongs with Gson. It broadcasts the result
 * under "list" with the UPDATE_POSITION action and "ii" 3.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

import java.util.ArrayList;

class PlaylistAddToQueueConfirmListener implements DialogInterface.OnClickListener {
    final PlaylistAddToQueueClickListener parent;

    PlaylistAddToQueueConfirmListener(PlaylistAddToQueueClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        // With the raw ArrayList type, Gson writes each element by its own runtime class.
        String playlistString = new Gson().toJson(PlaybackState.playlistSongs, ArrayList.class);
        Intent in = new Intent();
        // Unlike the UPDATE action used elsewhere, this action string has no leading space.
        in.setAction("com.elrivel.musicplayers.gestureplayer.UPDATE_POSITION");
        Bundle b = new Bundle();
        b.putInt("ii", 3);
        b.putString("list", playlistString);
        in.putExtras(b);
        this.parent.activity.sendBroadcast(in);
    }
}
