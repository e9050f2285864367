/*
 * Reacts to the cast client's connection. A first connection launches the receiver app and hands
 * the result to CastLaunchCallback. A connection after a suspension either tears the session down,
 * when the hint says the app is no longer running, or registers remoteMediaPlayer's message
 * channel again. All shared state lives on MainActivity: apiClient, reconnectPending,
 * remoteMediaPlayer and logTag.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.Bundle;
import android.util.Log;

import com.elrivel.musicplayers.gestureplayer.R;

import java.io.IOException;

/**
 * Connection callbacks for the cast client. onConnectionSuspended only sets reconnectPending, so
 * the next onConnected re-creates the channel instead of launching the receiver again.
 */
class CastConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    final MainActivity activity;

    CastConnectionCallbacks(MainActivity activity){
        this.activity=activity;
    }

        @Override
        public void onConnected(Bundle connectionHint) {
            Log.d(activity.logTag, "onConnected");

            // With no client there is nothing to launch or reattach, so the callback returns
            // early.
            if (activity.apiClient == null) {
                return;
            }

            try {
                if (activity.reconnectPending) {
                    // The flag is cleared first, so only this connection counts as a reconnect; a
                    // later onConnected without a new suspension launches the receiver again.
                    activity.reconnectPending = false;
                    // The hint may be null, so it is checked before the extra is read; a missing
                    // extra reads as false and falls through to re-creating the channel.
                    if ((connectionHint != null)
                            && connectionHint.getBoolean("com.google.android.gms.cast.EXTRA_APP_NO_LONGER_RUNNING")) {
                        Log.d(activity.logTag, "App is no longer running");
                        activity.teardown();
                    } else {
                        // Re-create the custom message
                        // channel
                        try {
                            // This reuses the remoteMediaPlayer that CastLaunchCallback created on
                            // an earlier launch; if it is still null, the outer catch logs the
                            // failure.
                            com.google.android.gms.cast.Cast.CastApi.setMessageReceivedCallbacks(activity.apiClient,
                                    activity.remoteMediaPlayer.getNamespace(),
                                    activity.remoteMediaPlayer);
                        } catch (IOException e) {
                            Log.e(activity.logTag, "Exception while creating channel", e);
                        }
                    }
                } else {
                    // Launch the receiver app
                    com.google.android.gms.cast.Cast.CastApi.launchApplication(activity.apiClient, activity.getString(R.string.cast_app_id), false)
                            .setResultCallback(new CastLaunchCallback(this));
                }
            } catch (Exception e) {
                // Catches anything from either branch, including a failing launch call; it is only
                // logged and the connection stays up.
                Log.e(activity.logTag, "Failed to launch application", e);
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // Only the flag is set here; onConnected acts on it.
            activity.reconnectPending = true;
        }

    }
