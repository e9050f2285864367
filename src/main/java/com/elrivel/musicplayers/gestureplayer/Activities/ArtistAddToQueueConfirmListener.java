/*
 * On confirmation, serialises PlaybackState.artistSongs to JSON with Gson and broadcasts it. The
 * intent uses the UPDATE_POSITION action, carries the JSON under "list" and sets "ii" to 3. The
 * activity used to send it comes through the parent click listener.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

import java.util.ArrayList;

class ArtistAddToQueueConfirmListener implements DialogInterface.OnClickListener {

    final ArtistAddToQueueClickListener parent;
    ArtistAddToQueueConfirmListener(ArtistAddToQueueClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Gson gson = new Gson();
        // The list is sent as a JSON string so it can travel as a plain Bundle extra.
        String songstr = gson.toJson(PlaybackState.artistSongs, ArrayList.class);
        Intent playIntent = new Intent();
        playIntent.setAction("com.elrivel.musicplayers.gestureplayer.UPDATE_POSITION");
        Bundle bundle = new Bundle();
        bundle.putInt("ii", 3);
        bundle.putString("list", songstr);
        playIntent.putExtras(bundle);
        parent.activity.sendBroadcast(playIntent);
    }
}
