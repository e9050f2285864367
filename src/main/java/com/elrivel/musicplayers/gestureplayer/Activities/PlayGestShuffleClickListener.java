/*
 * Starts shuffled playback of the list PlayGestActivity shows, chosen by the intent's "type"
 * extra: a playlist uses playlistSongs, a folder only gets a toast, and any other type uses
 * albumSongs. Each shuffle branch copies and shuffles the list, stores it as
 * PlaybackState.shuffleQueue and saves the shuffle flag and seed. It then sets the "noti" status,
 * song number and seek to 0, starts SongService and broadcasts code 11. Both preference commits
 * are synchronous and finish before startService is called.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

class PlayGestShuffleClickListener implements View.OnClickListener {
        final PlayGestActivity activity;
    PlayGestShuffleClickListener(PlayGestActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View view)
        {
            // A missing "type" extra throws here, outside both try blocks.
            if(activity.getIntent().getExtras().getString("type").equals("playlist"))
            {
                try {


                    // A copy of playlistSongs is shuffled and becomes shuffleQueue, so the rows
                    // still play from the list in its own order.
                    ArrayList<Song> shuffleTemp = new ArrayList<>(PlaybackState.playlistSongs);
                    // The seed is saved with the shuffle flag, because a new Random(seed) over the
                    // same list yields the same order again.
                    long seed = System.nanoTime();
                    Collections.shuffle(shuffleTemp, new Random(seed));
                    PlaybackState.shuffleQueue = shuffleTemp;
                    SharedPreferences prefs = activity.getSharedPreferences(
                            "shuffle", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("shuffle", true);
                    editor.putLong("seed", seed);
                    editor.commit();
                    // Playback state is set to unpaused at position 0 before the service is
                    // started.
                    PlaybackState.paused = false;
                    PlaybackState.position = 0;
                    Intent i = new Intent(activity, SongService.class);
                    SharedPreferences notiPrefs = activity.getSharedPreferences(
                            "noti", Context.MODE_PRIVATE);
                    SharedPreferences.Editor notiEditor = notiPrefs.edit();
                    // Status 0 is the value that LoadQueueTask restores into allSongs; song number
                    // and seek start at 0.
                    notiEditor.putInt("status", 0);
                    notiEditor.putInt("sno", 0);
                    notiEditor.putInt("seek", 0);
                    notiEditor.commit();
                    // Both commits have already finished here, so the saved values are in place
                    // when the service is started.
                    activity.startService(i);
                    Intent ii = new Intent();
                    ii.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bb = new Bundle();
                    // Code 11 under "ii" is the only extra in this broadcast.
                    bb.putInt("ii", 11);
                    ii.putExtras(bb);
                    activity.sendBroadcast(ii);
                    // Only the playlist branch switches the button to the pause icon; the album
                    // branch leaves the icon as it is.
                    activity.playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_primary));

                }
                catch (Exception e)
                {

                }
            }
            else if(activity.getIntent().getExtras().getString("type").equals("folder"))
            {
                // A folder gets only a toast, with no queue, preference or service change.
                Toast.makeText(activity,R.string.folders_does_not_support_shuffle,Toast.LENGTH_LONG).show();
            }
            else {
                try {


                    // Same steps as the playlist branch, on a copy of albumSongs.
                    ArrayList<Song> shuffleTemp = new ArrayList<>(PlaybackState.albumSongs);
                    long seed = System.nanoTime();

                    Collections.shuffle(shuffleTemp, new Random(seed));
                    PlaybackState.shuffleQueue = shuffleTemp;
                    SharedPreferences prefs = activity.getSharedPreferences(
                            "shuffle", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("shuffle", true);
                    editor.putLong("seed", seed);
                    editor.commit();
                    PlaybackState.paused = false;
                    PlaybackState.position = 0;
                    Intent i = new Intent(activity, SongService.class);
                    SharedPreferences notiPrefs = activity.getSharedPreferences(
                            "noti", Context.MODE_PRIVATE);
                    SharedPreferences.Editor notiEditor = notiPrefs.edit();
                    notiEditor.putInt("status", 0);
                    notiEditor.putInt("sno", 0);
                    notiEditor.putInt("seek", 0);
                    notiEditor.commit();
                    // This branch repeats the playlist sequence step for step, so a change to one
                    // sequence needs the same change in the other.
                    activity.startService(i);
                    Intent ii = new Intent();
                    ii.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                    Bundle bb = new Bundle();
                    bb.putInt("ii", 11);
                    ii.putExtras(bb);
                    activity.sendBroadcast(ii);

                } catch (Exception e) {

                }
            }
        }
    }
