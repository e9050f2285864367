/*
 * Receives the result of launching the cast receiver app. On success it records the session,
 * creates the media channel and marks playback as casting. On failure it logs and tears the
 * session down. It reaches MainActivity through the CastConnectionCallbacks that created it.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.util.Log;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

import java.io.IOException;

class CastLaunchCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.cast.Cast.ApplicationConnectionResult> {
        final CastConnectionCallbacks connectionCallbacks;

       CastLaunchCallback(CastConnectionCallbacks connectionCallbacks){
           this.connectionCallbacks=connectionCallbacks;
       }

        @Override
        public void onResult(com.google.android.gms.cast.Cast.ApplicationConnectionResult result) {
            if (result.getStatus().isSuccess()) {
                // The session id and applicationStarted are stored before the channel is set up,
                // so they stay set even if channel creation fails.
                connectionCallbacks.activity.sessionId = result.getSessionId();
                connectionCallbacks.activity.applicationStarted = true;
                // The media channel that updateCastStatus sends play and pause through, and that a
                // reconnect creates again.
                MainActivity activity = connectionCallbacks.activity;
                activity.remoteMediaPlayer = new com.google.android.gms.cast.RemoteMediaPlayer();
                try {
                    com.google.android.gms.cast.Cast.CastApi.setMessageReceivedCallbacks(activity.apiClient, activity.remoteMediaPlayer.getNamespace(), activity.remoteMediaPlayer);
                } catch (IOException e) {
                    Log.e(activity.logTag, "Exception while creating channel", e);
                }
                // isCasting is set even when channel creation threw, because the IOException is
                // only logged.
                PlaybackState.isCasting=true;
            } else {
                Log.e(connectionCallbacks.activity.logTag, "application could not launch");
                connectionCallbacks.activity.teardown();
            }
        }
    }
