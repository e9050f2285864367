/*
 * Handles the player's update broadcast for MainActivity. An intent carrying a "change" extra
 * refreshes the play button and the player fragment's play state. Otherwise, when a player
 * fragment exists, it reloads song info from the int extra "ii" (0 when absent) and refreshes the
 * play button.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class UpdateBroadcastReceiver extends BroadcastReceiver {

    final MainActivity activity;

    UpdateBroadcastReceiver (MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(" com.elrivel.musicplayers.gestureplayer.UPDATE")){
            Log.d("WORKING", "HERE");
            try {
                if (intent.hasExtra("change")) {
                    this.activity.updatePlayButton();
                    MainActivity.playerFragment.refreshPlayState();
                }

                else {

                    // In this branch the play button is refreshed only when a player fragment
                    // exists.
                    if (MainActivity.playerFragment != null) {
                        MainActivity.playerFragment.updateSongInfo(intent.getExtras().getInt("ii"));
                        this.activity.updatePlayButton();
                    }

                }
            }catch (Exception e){
                // Exceptions raised in either branch are printed and not rethrown.
                e.printStackTrace();
            }
        }
    }
}
