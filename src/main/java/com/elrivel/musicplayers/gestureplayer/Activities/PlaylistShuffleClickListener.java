/*
 * Starts the current playlist in shuffle mode. A shuffled copy of PlaybackState.playlistSongs
 * becomes the shuffle queue, and the shuffle flag and seed are saved. Playback state is reset to
 * the first song, then SongService is started. An UPDATE broadcast with ii 11 reports the change.
 * Any exception ends the steps without a message, and the steps already done stay in place.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

class PlaylistShuffleClickListener implements View.OnClickListener {
    final PlaylistActivity activity;

    PlaylistShuffleClickListener(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Shuffling a copy leaves playlistSongs in its own order.
            ArrayList<Song> songList = new ArrayList<>(PlaybackState.playlistSongs);
            // Random with this seed reproduces the same order from the same starting list, so the
            // seed is stored beside the flag.
            long seed = System.nanoTime();
            Collections.shuffle(songList, new Random(seed));
            PlaybackState.shuffleQueue = songList;
            SharedPreferences.Editor shuffleEditor = this.activity.getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle", true);
            shuffleEditor.putLong("seed", seed);
            shuffleEditor.commit();
            // Position 0 of the shuffle queue is where playback restarts.
            PlaybackState.paused = false;
            PlaybackState.position = 0;
            Intent intent = new Intent(this.activity, SongService.class);
            // The noti values are committed before startService, so they are already written when
            // the service starts.
            SharedPreferences.Editor notiEditor = this.activity.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            notiEditor.putInt("status", 0);
            notiEditor.putInt("sno", 0);
            notiEditor.putInt("seek", 0);
            notiEditor.commit();
            this.activity.startService(intent);
            Intent intent12 = new Intent();
            // The leading space matches the action string PlaybackReceiver compares against.
            intent12.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
            Bundle bundle = new Bundle();
            // 11 is the status the player fragments use for shuffled playback.
            bundle.putInt("ii", 11);
            intent12.putExtras(bundle);
            this.activity.sendBroadcast(intent12);
        } catch (Exception e) {
        }
    }
}
