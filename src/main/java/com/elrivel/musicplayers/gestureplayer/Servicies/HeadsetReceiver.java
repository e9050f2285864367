/*
 * Reacts to headset plug broadcasts for the service. A plug marks the headset as present and shows
 * a controls hint once, and a later unplug pauses playback through PlaybackController. State lives
 * in the service's headsetPlugged and headsetHintShown fields, so an unplug pauses only after this
 * receiver has seen a plug.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

class HeadsetReceiver extends BroadcastReceiver {
    final SongService service;

    HeadsetReceiver(SongService songService) {
        this.service = songService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action falls through and nothing happens.
        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
            // The standard state extra is 0 for unplugged and 1 for plugged; a missing extra reads
            // as -1 and takes the default branch, which does nothing.
            switch (intent.getIntExtra("state", -1)) {
                case 0:
                    Log.d("This", "Headset is unplugged");
                    // This pauses only after a plug event has been seen and while playing.
                    // Clearing headsetPlugged stops repeated unplug events from pausing again.
                    if (this.service.headsetPlugged && !PlaybackState.paused) {
                        PlaybackController.pause(this.service);
                        this.service.headsetPlugged = false;
                        return;
                    }
                    return;
                case 1:
                    Log.d("This", "Headset is plugged");
                    // Show the headset controls hint only once
                    if (!this.service.headsetHintShown) {
                        this.service.headsetHintShown = true;
                        Toast.makeText(this.service, "Double press the headphone control button : next song\nSingle press : play/pause\nLong press : previous song", Toast.LENGTH_LONG).show();
                    }
                    // Set on every plug, so the next unplug is allowed to pause.
                    this.service.headsetPlugged = true;
                    return;
                default:
                    return;
            }
        }
    }
}
