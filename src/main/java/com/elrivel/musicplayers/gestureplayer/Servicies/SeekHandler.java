/*
 * Applies a seek by reading the target from PlaybackState.seekProgress rather than from the
 * message. SeekCalculator turns that value into a player position using the current duration, and
 * the shared MediaPlayer seeks there. The handler then sends one UPDATE broadcast whose "ii" extra
 * depends on the shuffle flag and the playback source. seekProgress must be set before the message
 * is posted.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.SeekCalculator;

class SeekHandler implements Handler.Callback {
    
    final SongService service;

    SeekHandler(SongService songService) {
        this.service = songService;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The value is read when the message is handled, so several posts made before handling all
        // seek to the latest value.
        int progress = PlaybackState.seekProgress;
        try {
            // A null player or a failing duration or seek call jumps to the catch below, and then
            // no broadcast is sent.
            int position = new SeekCalculator().progressToPosition(progress, SongService.mediaPlayer.getDuration());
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
                // source must be non-null here, or the call ends in the catch with no broadcast.
                // Sources map to "ii" as albumb 1, artist 2, genre 4, playlist 5, folder 6, fav 7,
                // intent 8 and anything else 0. TrackChangeHandler sends the same pairs, so a new
                // source has to be added to both.
                if (this.service.source.equals("albumb")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle = new Bundle();
                    bundle.putInt("ii", 1);
                    updateIntent.putExtras(bundle);
                    this.service.sendBroadcast(updateIntent);
                }
                else if (this.service.source.equals("folder")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle = new Bundle();
                    bundle.putInt("ii", 6);
                    updateIntent.putExtras(bundle);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("fav")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle = new Bundle();
                    bundle.putInt("ii", 7);
                    updateIntent.putExtras(bundle);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("playlist")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle = new Bundle();
                    bundle.putInt("ii", 5);
                    updateIntent.putExtras(bundle);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("artist")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle = new Bundle();
                    bundle.putInt("ii", 2);
                    updateIntent.putExtras(bundle);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("intent")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle = new Bundle();
                    bundle.putInt("ii", 8);
                    updateIntent.putExtras(bundle);
                    this.service.sendBroadcast(updateIntent);
                } else if (this.service.source.equals("genre")) {
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle = new Bundle();
                    bundle.putInt("ii", 4);
                    updateIntent.putExtras(bundle);
                    this.service.sendBroadcast(updateIntent);
                } else {
                    // Any unlisted source sends 0.
                    Intent updateIntent = new Intent();
                    updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bundle = new Bundle();
                    bundle.putInt("ii", 0);
                    updateIntent.putExtras(bundle);
                    this.service.sendBroadcast(updateIntent);
                }
            }
        } catch (Exception e) {
            // Reached when the seek or the broadcast fails; if only the broadcast fails, the seek
            // has already been applied and only the refresh is lost.
            e.printStackTrace();
        }
        // false lets the Handler's own handleMessage run too.
        return false;
    }
}
