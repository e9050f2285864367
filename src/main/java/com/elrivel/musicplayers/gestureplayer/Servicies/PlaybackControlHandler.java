/*
 * Carries out play, pause and stop commands that reach the service's Handler as String message
 * objects, and drives the shared static MediaPlayer. Each command writes the paused flag to
 * PlaybackState and the status and end flags to the "service" preferences. Pause and stop also
 * save the song index and playback position to the "noti" preferences. Each command then updates
 * the RemoteControlClient state when media session use is on. Play seeks to the position that
 * pause or stop stored, so the saved value decides where playback resumes.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RemoteControlClient;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.R;

class PlaybackControlHandler implements Handler.Callback {

    final SongService service;

    PlaybackControlHandler(SongService songService) {
        this.service = songService;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be a non-null String, since any other type fails this cast.
        String action = (String) msg.obj;
        // With no player the command is dropped, and active is left unchanged.
        if (SongService.mediaPlayer != null) {
            // Play and pause are matched case-insensitively against string resources, and stop
            // against a literal.
            if (action.equalsIgnoreCase(this.service.getResources().getString(R.string.play))) {
                PlaybackState.paused = false;
                SharedPreferences.Editor editor = this.service.getSharedPreferences("service", Context.MODE_PRIVATE).edit();
                editor.putBoolean("status", true);
                editor.putBoolean("end", false);
                // commit writes synchronously, so the flags are stored before playback changes.
                editor.commit();
                if (SongService.mediaSessionEnabled && this.service.remoteControlClient != null) {
                    this.service.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                }
                SongService.mediaPlayer.start();
                // Resume from the position saved on pause
                SharedPreferences sharedPreferences = this.service.getSharedPreferences("noti", Context.MODE_PRIVATE);
                // Example: a pause at 42000 ms stores 42000 under "seek", and this seek resumes
                // there; with nothing stored, playback starts at 0.
                SongService.mediaPlayer.seekTo(sharedPreferences.getInt("seek", 0));
                this.service.showNotification();
            } else if (action.equalsIgnoreCase(this.service.getResources().getString(R.string.pause))) {
                PlaybackState.paused = true;
                // The current song index is stored under "sno" alongside the paused position.
                SharedPreferences.Editor positionEditor = this.service.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
                positionEditor.putInt("sno", PlaybackState.position);
                positionEditor.commit();
                SharedPreferences.Editor statusEditor = this.service.getSharedPreferences("service", Context.MODE_PRIVATE).edit();
                statusEditor.putBoolean("status", false);
                statusEditor.putBoolean("end", true);
                statusEditor.commit();
                if (SongService.mediaSessionEnabled && this.service.remoteControlClient != null) {
                    this.service.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
                }
                // The position is read before pause(), so it records where playback stopped.
                SharedPreferences.Editor seekEditor = this.service.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
                seekEditor.putInt("seek", SongService.mediaPlayer.getCurrentPosition());
                seekEditor.commit();
                SongService.mediaPlayer.pause();
                this.service.showNotification();
            } else if (action.equalsIgnoreCase("stop")) {
                // Stop removes the foreground notification but only pauses a playing player, so a
                // later play can resume it. A song that has ended is left as it is, so play starts
                // it again from the start its completion saved.
                this.service.stopForeground(true);
                PlaybackState.paused = true;
                SharedPreferences.Editor positionEditor = this.service.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
                positionEditor.putInt("sno", PlaybackState.position);
                positionEditor.commit();
                SharedPreferences.Editor statusEditor = this.service.getSharedPreferences("service", Context.MODE_PRIVATE).edit();
                statusEditor.putBoolean("status", false);
                statusEditor.putBoolean("end", true);
                statusEditor.commit();
                if (SongService.mediaSessionEnabled && this.service.remoteControlClient != null) {
                    this.service.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
                }
                // Stop also resets SongService.counter to 1, the value logged below.
                SongService.counter = 1;
                if (SongService.mediaPlayer.isPlaying()) {
                    SharedPreferences.Editor seekEditor = this.service.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
                    seekEditor.putInt("seek", SongService.mediaPlayer.getCurrentPosition());
                    seekEditor.commit();
                    SongService.mediaPlayer.pause();
                }
            }
            Log.d("TAG", "TAG Pressed: " + SongService.counter);
            // active is cleared after any action, including one that matched no branch.
            if (SongService.keepAlive) {
                SongService.active = false;
            }
        }
        // Returning false lets the Handler run its own handleMessage after this callback.
        return false;
    }
}
