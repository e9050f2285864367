/*
 * Starts artist playback in shuffled order. onClick puts a randomised copy of
 * PlaybackState.artistSongs into PlaybackState.shuffleQueue, the same field the album shuffle
 * fills, and records the flag and seed in the "shuffle" preferences. It then resets the position,
 * the paused flag and the "noti" values to zero, starts SongService, broadcasts an update with
 * "ii" set to 11 and shows the pause icon. Any exception ends the handler silently and leaves the
 * earlier writes in place.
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

//method for shuffle when click shuffle button in artist screen
class ArtistShuffleListener implements View.OnClickListener {
    final ArtistActivity activity;

    ArtistShuffleListener(ArtistActivity artistActivity) {
        activity = artistActivity;
    }

    @Override
    public void onClick(View view) {

        try {
            ArrayList<Song> mainList;

            mainList = new ArrayList<>(PlaybackState.artistSongs);

            // The seed is stored below because new Random(seed) reproduces this exact order of the
            // same list.
            long seed = System.nanoTime();
            // Shuffles a copy of PlaybackState.artistSongs, so the artist list keeps the order its
            // rows play from.
            Collections.shuffle(mainList, new Random(seed));
            PlaybackState.shuffleQueue = mainList;

            SharedPreferences.Editor editor = activity.getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            editor.putBoolean("shuffle", true);
            editor.putLong("seed", seed);
            // commit() is synchronous, so the flag and seed are stored before playback starts.
            editor.commit();

            // The new queue is read from index 0 and is not treated as paused.
            PlaybackState.paused = false;
            PlaybackState.position = 0;
            Bundle bundle = new Bundle();
            Intent playIntent = new Intent(activity, SongService.class);
            SharedPreferences.Editor notiEdit = activity.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            notiEdit.putInt("status", 0);
            notiEdit.putInt("sno", 0);
            notiEdit.putInt("seek", 0);
            // These zeros are written before startService on the next line.
            notiEdit.commit();

            activity.startService(playIntent);
            Intent updateIntent = new Intent();
            updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
            bundle = new Bundle();
            bundle.putInt("ii", 11);
            updateIntent.putExtras(bundle);
            activity.sendBroadcast(updateIntent);
            activity.playPause.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_primary));
        } catch (Exception e) {
        }
    }
}
