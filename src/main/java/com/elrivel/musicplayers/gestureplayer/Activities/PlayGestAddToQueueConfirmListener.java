/*
 * Handles Yes in the add-to-queue dialog. It serializes the list that matches the intent's "type"
 * extra to JSON and broadcasts it with the UPDATE_POSITION action and code 3 under "ii". A
 * playlist type sends playlistSongs, a folder type only shows a toast, and any other type sends
 * albumSongs.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.ArrayList;

class PlayGestAddToQueueConfirmListener implements DialogInterface.OnClickListener {
    final PlayGestAddToQueueClickListener parent;

    PlayGestAddToQueueConfirmListener(PlayGestAddToQueueClickListener parent)
    {
        this.parent=parent;
    }
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String json="";
                // The "type" extra must be present; a missing extras bundle or type throws here.
                if(parent.activity.getIntent().getExtras().getString("type").equals("playlist")){
                    json = gson.toJson(PlaybackState.playlistSongs,
                            ArrayList.class);
                }
                else if(parent.activity.getIntent().getExtras().getString("type").equals("folder"))
                {
                    // After the toast the broadcast below still goes out, with json left at its
                    // initial value.
                    Toast.makeText(parent.activity,R.string.folders_doesnot_support_this_feature,Toast.LENGTH_LONG).show();
                }
                else{
                    json = gson.toJson(PlaybackState.albumSongs,
                            ArrayList.class);
                }
                Intent intent=new Intent();
                intent.setAction("com.elrivel.musicplayers.gestureplayer.UPDATE_POSITION");
                Bundle b=new Bundle();
                // Code 3 under "ii" travels together with the JSON list under "list".
                b.putInt("ii",3);
                b.putString("list",json);
                intent.putExtras(b);
                parent.activity.sendBroadcast(intent);
            }
        }
