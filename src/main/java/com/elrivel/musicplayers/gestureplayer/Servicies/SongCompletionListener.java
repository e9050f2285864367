/*
 * Reads preferences that GestureService.playGestureItem and others write ("shuffle" and the "noti"
 * status). It stores the results in the SongService fields shuffle, shuffleSeed, repeatMode and
 * source before handing off to PlaybackController.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;

/**
 * When a song ends, reloads the shuffle and repeat settings, clears the saved seek position, and
 * asks PlaybackController for the next song of the current playback type.
 */
class SongCompletionListener implements MediaPlayer.OnCompletionListener {
    final SongService service;

    SongCompletionListener(SongService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        SharedPreferences shufprefs = service.getSharedPreferences("shuffle", Context.MODE_PRIVATE);
        // The seed is read only when shuffle is on, defaulting to 0. When shuffle is off,
        // shuffleSeed keeps its previous value.
        if (shufprefs.getBoolean("shuffle", false)) {
            service.shuffle = true;
            service.shuffleSeed = shufprefs.getLong("seed", 0);
        } else
            service.shuffle = false;

        SharedPreferences repeatprefs = service.getSharedPreferences("repeat", Context.MODE_PRIVATE);
        // All three branches store the same raw repeat value in repeatMode ("on", "one" or
        // anything else, defaulting to "off"), which is passed on to PlaybackController.next.
        if (repeatprefs.getString("repeat", "off").equals("on")) {
            service.repeatMode = repeatprefs.getString("repeat", "off");
        } else if (repeatprefs.getString("repeat", "off").equals("one")) {
            service.repeatMode = repeatprefs.getString("repeat", "off");
        } else {
            service.repeatMode = repeatprefs.getString("repeat", "off");
        }

        // Mode 0 is MODE_PRIVATE. The seek value is committed before next is called, so the
        // following song does not resume at the old position.
        SharedPreferences.Editor ed1 = service.getSharedPreferences("noti", 0).edit();
        ed1.putInt("seek", 0);
        ed1.commit();

        // This is the same "noti" file just written, read again to get the playback type.
        SharedPreferences playbacktype = service.getSharedPreferences("noti", 0);
        // Maps status codes to source names: a missing status (0) gives an empty source, and 2, 3
        // or any unlisted code fall into "artist". For example, status 4, written by the Genre
        // gesture path, gives "genre".
        if (playbacktype.getInt("status", 0) == 0)
            service.source = "";
        else if (playbacktype.getInt("status", 0) == 1)
            service.source = "albumb";
        else if (playbacktype.getInt("status", 0) == 4)
            service.source = "genre";
        else if (playbacktype.getInt("status", 0) == 5)
            service.source = "playlist";
        else if (playbacktype.getInt("status", 0) == 6)
            service.source = "folder";
        else if (playbacktype.getInt("status", 0) == 7)
            service.source = "fav";
        else if (playbacktype.getInt("status", 0) == 8)
            service.source = "intent";
        else
            service.source = "artist";


        // The number passed to next matches the status that produced the source, and an empty
        // source passes 0. For example, "playlist" came from status 5 and passes 5.
        if (service.source.equals("albumb")) {

            PlaybackController.next(service.getApplicationContext(), 1, service.shuffle, service.repeatMode);
        } else if (service.source.equals("artist")) {

            PlaybackController.next(service.getApplicationContext(), 2, service.shuffle, service.repeatMode);
        } else if (service.source.equals("playlist")) {

            PlaybackController.next(service.getApplicationContext(), 5, service.shuffle, service.repeatMode);
        } else if (service.source.equals("genre")) {

            PlaybackController.next(service.getApplicationContext(), 4, service.shuffle, service.repeatMode);
        } else if (service.source.equals("folder")) {

            PlaybackController.next(service.getApplicationContext(), 6, service.shuffle, service.repeatMode);
        } else if (service.source.equals("fav")) {

            PlaybackController.next(service.getApplicationContext(), 7, service.shuffle, service.repeatMode);
        } else if (service.source.equals("intent")) {

            PlaybackController.next(service.getApplicationContext(), 8, service.shuffle, service.repeatMode);
        } else {

            PlaybackController.next(service.getApplicationContext(), 0, service.shuffle, service.repeatMode);
        }
    }
}
