/*
 * Starts album playback in shuffled order when the album screen's shuffle button is clicked.
 * onClick puts a randomised copy of PlaybackState.albumSongs into PlaybackState.shuffleQueue and
 * records the shuffle flag and seed in the "shuffle" preferences. It then resets the shared
 * playback state and the "noti" preferences to zero, starts SongService, broadcasts an update
 * intent and switches the play button to the pause icon. Any exception is printed and ends the
 * handler, so the steps after it do not run.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

class AlbumShuffleListener implements View.OnClickListener {
    final AlbumActivity activity;

    AlbumShuffleListener(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            ArrayList<Song> currentList = new ArrayList<>(PlaybackState.albumSongs);
            // Saving this seed records which order was made, because new Random(seed) gives the
            // same shuffle of the same list.
            long seed = System.nanoTime();
            // Shuffles a copy of PlaybackState.albumSongs, so the album list keeps the order its
            // rows play from.
            Collections.shuffle(currentList, new Random(seed));
            PlaybackState.shuffleQueue = currentList;
            SharedPreferences.Editor editor = activity.getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            editor.putBoolean("shuffle", true);
            editor.putLong("seed", seed);
            editor.commit();
            // The new queue is read from index 0 and is not treated as paused.
            PlaybackState.paused = false;
            PlaybackState.position = 0;
            Bundle bundle = new Bundle();
            Intent playIntent = new Intent(activity, SongService.class);
            // commit() writes synchronously, so these three zeros are stored before startService
            // runs below.
            SharedPreferences.Editor notiEdit = activity.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            notiEdit.putInt("status", 0);
            notiEdit.putInt("sno", 0);
            notiEdit.putInt("seek", 0);
            notiEdit.commit();
            activity.startService(playIntent);
            Intent updateIntent = new Intent();
            updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
            bundle = new Bundle();
            bundle.putInt("ii", 11);
            updateIntent.putExtras(bundle);
            activity.sendBroadcast(updateIntent);
            // The icon changes without checking that the service really started.
            activity.playPause.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_primary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
