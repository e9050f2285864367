/*
 * Opens ShowcaseActivty for the song currently held by the player fragment, handing over that
 * song's album art and its toString title through static fields before starting the activity. If
 * SongService is not running, it shows a long "play a song" toast instead.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class ShowcaseStartClickListener implements View.OnClickListener {

    final MainActivity activity;
    ShowcaseStartClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(MusicLibrary.isServiceRunning(SongService.class.getName(), this.activity)) {
            try {
                // If playerFragment or currentSong is null, or loading the album art throws, the
                // catch swallows the error and no activity opens.
                Song song = MainActivity.playerFragment.currentSong;

                // The album art is looked up by the song's album id through
                // MusicLibrary.loadAlbumArt.
                ShowcaseActivty.albumArt = MusicLibrary.loadAlbumArt(this.activity, song.getAlbumId());
                ShowcaseActivty.songTitle = song.toString();
                this.activity.startActivity(new Intent(this.activity, ShowcaseActivty.class));
            } catch (Exception e){

            }
        } else {
            Toast.makeText(this.activity, R.string.play_a_song, Toast.LENGTH_LONG).show();
        }
    }
}
