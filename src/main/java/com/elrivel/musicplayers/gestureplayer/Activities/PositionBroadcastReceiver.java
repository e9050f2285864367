/*
 * Listens for the UPDATE_POSITION broadcast and updates MainActivity's queue drawer according to
 * the integer extra "ii". Code 1 refreshes the playing rows, 3 restores a queue from the "list"
 * string, and 100 decodes a Song from the "media" JSON and passes it to onHelperEvent. Any other
 * code reloads the queue as a folder queue or a song queue, depending on the saved notification
 * status.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;

class PositionBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;
    PositionBroadcastReceiver(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.elrivel.musicplayers.gestureplayer.UPDATE_POSITION")){
            try {

                // A missing "ii" reads as 0 and falls through to the preference-based reload; an
                // intent with no extras bundle throws, and the catch below prints the error
                // without rethrowing.
                if(intent.getExtras().getInt("ii") == 1){
                    this.activity.rightDrawer.refreshPlayingRows();
                } else if (intent.getExtras().getInt("ii") == 3){
                    this.activity.rightDrawer.restoreQueue(intent.getExtras().getString("list"));
                } else if(intent.getExtras().getInt("ii") == 100){
                    com.google.gson.Gson g = new com.google.gson.Gson();
                    // Gson builds the Song from the JSON string by reflection, so the sender must
                    // serialise the same Song class.
                    Song song = g.fromJson(intent.getExtras().getString("media"), Song.class);
                    this.activity.onHelperEvent( song);
                }
                else {
                    SharedPreferences preferences = this.activity.getSharedPreferences("noti", Context.MODE_PRIVATE);
                    // A missing "status" reads as 0. Only 6 selects loadFolderQueue.
                    MainActivity.notificationStatus = preferences.getInt("status", 0);
                    if (MainActivity.notificationStatus == 6) {
                        this.activity.rightDrawer.loadFolderQueue();
                    } else {
                        this.activity.rightDrawer.loadSongQueue();
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
