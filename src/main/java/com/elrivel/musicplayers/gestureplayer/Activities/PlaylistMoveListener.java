/*
 * Applies a drag move in a playlist. It gives a short vibration, moves the song in the adapter,
 * writes the same move to the MediaStore playlist named by the intent's "id", then redraws and
 * reloads.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.os.Vibrator;
import android.provider.MediaStore;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Library.ItemMoveListener;

class PlaylistMoveListener implements ItemMoveListener {
        final PlaylistActivity activity;
    PlaylistMoveListener(PlaylistActivity activity){
            this.activity=activity;
        }
        @Override
        public void onItemMoved(int fromPosition,int toPosition)
        {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

            // Vibrates for 50 milliseconds as feedback for the move.
            vibrator.vibrate(50);
            Song song=activity.adapter.getSong(fromPosition);
            // Removing and then inserting moves the song: moving from 1 to 3 in [A,B,C,D] gives
            // [A,C,D] and then [A,C,D,B].
            activity.adapter.removeSong(fromPosition);
            activity.adapter.insertSong(toPosition,song);
            // The adapter and MediaStore get the same from and to positions, so both end up in the
            // same order.
            MediaStore.Audio.Playlists.Members.moveItem(activity.getContentResolver(),activity.getIntent().getExtras().getLong("id"),fromPosition,toPosition);
            activity.adapter.notifyDataSetChanged();
            activity.loadSongs();

        }
    }
