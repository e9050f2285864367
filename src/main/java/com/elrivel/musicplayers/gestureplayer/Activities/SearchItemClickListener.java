/*
 * Turns a tap on a search result into an action chosen by the search activity's searchMode: 0
 * starts playback of the matching song, 1 opens the album screen, and 2 or any other value opens
 * the artist screen. For a song it fills the shared PlaybackState, records the start song in the
 * "noti" preferences, turns shuffle off, starts SongService with a "main" status extra and
 * broadcasts an update action. The album and artist paths start the next activity and finish the
 * search screen.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

/**
 * Handles taps on search results. position indexes matchIndexes, which maps back into the full
 * songs, album or artist arrays.
 */
class SearchItemClickListener implements RecyclerItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.getSharedPreferences("recents", Context.MODE_PRIVATE);
        if (activity.searchMode == 0) {
            PlaybackState.paused = false;
            // Position becomes the match's index in the full songList, and the queue is that same
            // list, so the index stays valid; e.g. with matchIndexes {4, 9}, tapping the first
            // result plays songList[4].
            PlaybackState.position = activity.matchIndexes[position];
            PlaybackState.allSongs = activity.songList;
            PlaybackState.queue = activity.songList;
            MusicLibrary.isServiceRunning(SongService.class.getName(), activity);
            // Records status 0, seek 0, and sno equal to PlaybackState.position; commit writes
            // synchronously, so these values are stored before startService runs below.
            SharedPreferences.Editor notiEditor = activity.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            notiEditor.putInt("status", 0);
            notiEditor.putInt("seek", 0);
            notiEditor.putInt("sno", activity.matchIndexes[position]);
            notiEditor.commit();
            Intent intent = new Intent(activity, SongService.class);
            Bundle bundle = new Bundle();
            bundle.putString("status", "main");
            intent.putExtras(bundle);
            // Shuffle is switched off and committed before the service starts, so a tapped search
            // result always begins with shuffle off.
            SharedPreferences.Editor shuffleEditor = activity.getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle", false);
            shuffleEditor.commit();
            activity.startService(intent);
            // Broadcasts the update action with extra ii = 0; a receiver only gets it when its
            // intent filter matches this action string exactly.
            Intent updateIntent = new Intent();
            updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
            Bundle updateBundle = new Bundle();
            updateBundle.putInt("ii", 0);
            updateIntent.putExtras(updateBundle);
            activity.sendBroadcast(updateIntent);
        } else if (activity.searchMode == 1) {
            // Album id and name are taken from the same matchIndexes entry, so both describe one
            // album.
            Intent intent = new Intent(activity, AlbumActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("id", activity.albumIds[activity.matchIndexes[position]]);
            bundle.putString("name", activity.albumNames[activity.matchIndexes[position]]);
            bundle.putString("status", "");
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // Finishing removes the search screen from the back stack, so going back from the
            // album screen does not return to it.
            activity.finish();
        } else {
            // Reached for searchMode 2 and for any value other than 0 or 1.
            Intent intent = new Intent(activity, ArtistActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", activity.artistNames[activity.matchIndexes[position]]);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {}
}
