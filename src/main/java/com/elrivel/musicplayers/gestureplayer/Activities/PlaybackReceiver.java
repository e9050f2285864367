package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes ShowcaseActivty when the UPDATE broadcast reports a track change; "ii" tells which
 * list the playing song comes from.
 */
class PlaybackReceiver extends BroadcastReceiver {

    final ShowcaseActivty activity;

    PlaybackReceiver(ShowcaseActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action string starts with a space, as everywhere it is sent and registered.
        if (intent.getAction().equals(" com.elrivel.musicplayers.gestureplayer.UPDATE")) {
            try {
                this.activity.updateNowPlaying(intent.getExtras().getInt("ii"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
