package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.SeekCalculator;

/**
 * Applies the seek bar progress stored in PlaybackState.seekProgress to the shared player, then
 * broadcasts a refresh for the current source.
 */
class SeekHandler implements Handler.Callback {
    
    final SongService service;

    SeekHandler(SongService songService) {
        this.service = songService;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Progress is read when the message is handled, not from msg, so when several seeks are
        // queued each one applies the latest stored value.
        int currentDuration = PlaybackState.seekProgress;
        try {
            // Progress is converted to a position using the current track's duration. A null
            // player, or one not in a valid state, throws here and the catch below skips the seek
            // and the broadcasts.
            int position = new SeekCalculator().progressToPosition(currentDuration, SongService.mediaPlayer.getDuration());
            SongService.mediaPlayer.seekTo(position);
            // In shuffle mode "ii" is always 11, whatever the source.
            if (this.service.shuffle) {
                Intent updateIntent = new Intent();
                updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                Bundle bundle = new Bundle();
                bundle.putInt("ii", 11);
                updateIntent.putExtras(bundle);
                this.service.sendBroadcast(updateIntent);
            } else {
                if (this.service.source.equals("albumb")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("ii", 1);
                    updateIntent.putExtras(bundle1);
                    this.service.sendBroadcast(updateIntent);
                }
                else if (this.service.source.equals("folder")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle12 = new Bundle();
                    bundle12.putInt("ii", 6);
                    updateIntent.putExtras(bundle12);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("fav")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle13 = new Bundle();
                    bundle13.putInt("ii", 7);
                    updateIntent.putExtras(bundle13);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("playlist")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle14 = new Bundle();
                    bundle14.putInt("ii", 5);
                    updateIntent.putExtras(bundle14);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("artist")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle15 = new Bundle();
                    bundle15.putInt("ii", 2);
                    updateIntent.putExtras(bundle15);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("intent")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle16 = new Bundle();
                    bundle16.putInt("ii", 8);
                    updateIntent.putExtras(bundle16);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("genre")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle17 = new Bundle();
                    bundle17.putInt("ii", 4);
                    updateIntent.putExtras(bundle17);
                    this.service.sendBroadcast(updateIntent);
                } else {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle18 = new Bundle();
                    bundle18.putInt("ii", 0);
                    updateIntent.putExtras(bundle18);
                    this.service.sendBroadcast(updateIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
