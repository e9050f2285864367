/*
 * Shuffles the playback order and restarts playback from the first song of the shuffled list. When
 * the stored "status" preference equals 6 it shuffles PlaybackState.allSongs, otherwise
 * PlaybackState.queue. Any exception falls back to the list from MusicLibrary.getAllSongs. Each
 * path saves the shuffle flag and seed in the "shuffle" preferences and resets status, sno and
 * seek to 0 in "noti". Each then starts SongService and refreshes the fragment's play state and
 * song info.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

class ShuffleClickListener implements View.OnClickListener {
    final PlayerFragment fragment;
    /**
     * These preferences are supplied by the creator. Only their "status" int is read here, to
     * choose which list to shuffle.
     */
    final SharedPreferences preferences;

    ShuffleClickListener(PlayerFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any other status value takes the queue branch, including the default 0 when the key
            // is absent.
            if (this.preferences.getInt("status", 0) == 6) {
                ArrayList<Song> songs = PlaybackState.allSongs;

                // shuffling
                long seed = System.nanoTime();
                // Collections.shuffle reorders allSongs itself, and shuffleQueue becomes that same
                // list object.
                Collections.shuffle(songs, new Random(seed));
                PlaybackState.shuffleQueue = songs;
                // end shuffling

                SharedPreferences shufflePrefs = fragment.getActivity().getSharedPreferences("shuffle", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = shufflePrefs.edit();
                editor.putBoolean("shuffle", true);
                // The seed is saved with the flag. Collections.shuffle with a Random of the same
                // seed gives the same permutation of the same starting list, so the order can be
                // rebuilt.
                editor.putLong("seed", seed);
                editor.commit();

                // Playback restarts at index 0 of the shuffled list. The commit() calls finish
                // before startService, so the saved "sno" and "seek" are already 0 when the
                // service starts.
                PlaybackState.paused = false;
                PlaybackState.position = 0;
                Intent intent = new Intent(fragment.getActivity(), SongService.class);
                SharedPreferences.Editor playbackEditor = fragment.getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
                playbackEditor.putInt("status", 0);
                playbackEditor.putInt("sno", 0);
                playbackEditor.putInt("seek", 0);
                playbackEditor.commit();
                fragment.getActivity().startService(intent);
                fragment.refreshPlayState();
                fragment.updateSongInfo(11);
            } else {
                // A null queue throws here, which sends control to the fallback in the catch.
                Log.d("SIZE Q", "" + PlaybackState.queue.size());

                ArrayList<Song> songs = PlaybackState.queue;

                // shuffling
                long seed = System.nanoTime();
                Collections.shuffle(songs, new Random(seed));
                // As in the status branch, the shuffle is in place: PlaybackState.queue itself is
                // reordered, and shuffleQueue refers to that same object.
                PlaybackState.shuffleQueue = songs;
                // end shuffling

                SharedPreferences shufflePrefs = fragment.getActivity().getSharedPreferences("shuffle", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = shufflePrefs.edit();
                editor.putBoolean("shuffle", true);
                editor.putLong("seed", seed);
                editor.commit();

                PlaybackState.paused = false;
                PlaybackState.position = 0;
                Intent intent = new Intent(fragment.getActivity(), SongService.class);
                SharedPreferences.Editor playbackEditor = fragment.getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
                playbackEditor.putInt("status", 0);
                playbackEditor.putInt("sno", 0);
                playbackEditor.putInt("seek", 0);
                playbackEditor.commit();
                fragment.getActivity().startService(intent);
                fragment.refreshPlayState();
                fragment.updateSongInfo(11);
            }


        } catch (Exception e) {
            // Any exception from either branch lands here, even one thrown after startService has
            // run. The whole sequence then repeats with the list returned by
            // MusicLibrary.getAllSongs.
            e.printStackTrace();
            ArrayList<Song> songs = MusicLibrary.getAllSongs(fragment.getActivity());

            long seed = System.nanoTime();
            Collections.shuffle(songs, new Random(seed));
            PlaybackState.shuffleQueue = songs;

            SharedPreferences shufflePrefs = fragment.getActivity().getSharedPreferences("shuffle", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shufflePrefs.edit();
            editor.putBoolean("shuffle", true);
            editor.putLong("seed", seed);
            editor.commit();

            PlaybackState.paused = false;
            PlaybackState.position = 0;
            Intent intent = new Intent(fragment.getActivity(), SongService.class);
            SharedPreferences.Editor playbackEditor = fragment.getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            playbackEditor.putInt("status", 0);
            playbackEditor.putInt("sno", 0);
            playbackEditor.putInt("seek", 0);
            playbackEditor.commit();
            fragment.getActivity().startService(intent);
            fragment.refreshPlayState();
            fragment.updateSongInfo(11);
        }
    }
}
