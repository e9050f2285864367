package com.elrivel.musicplayers.gestureplayer.Activities;

import android.util.Log;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

import java.io.IOException;

/**
 * Receives the receiver launch result from CastConnectionCallbacks.
 */
class CastLaunchCallback implements com.google.android.gms.common.api.z<com.google.android.gms.cast.c> {
        final CastConnectionCallbacks connectionCallbacks;

       CastLaunchCallback(CastConnectionCallbacks connectionCallbacks2){
           connectionCallbacks=connectionCallbacks2;
       }

        @Override
        public void a(com.google.android.gms.cast.c result) {
            // A failed launch tears down rather than keeping a half-started session.
            if (result.e().d()) {
                result.a();
                connectionCallbacks.activity.sessionId = result.c();
                result.b();
                result.d();
                connectionCallbacks.activity.applicationStarted = true;
                // The media channel that updateCastStatus sends play and pause through, and that a
                // reconnect creates again.
                MainActivity activity = connectionCallbacks.activity;
                activity.remoteMediaPlayer = new com.google.android.gms.cast.u();
                try {
                    com.google.android.gms.cast.a_2.c.a(activity.apiClient, activity.remoteMediaPlayer.a(), activity.remoteMediaPlayer);
                } catch (IOException e) {
                    Log.e(activity.logTag, "Exception while creating channel", e);
                }
                // This is a global flag. It is set only on success and never cleared here.
                PlaybackState.isCasting=true;
            } else {
                Log.e(connectionCallbacks.activity.logTag, "application could not launch");
                connectionCallbacks.activity.teardown();
            }
        }
    }
