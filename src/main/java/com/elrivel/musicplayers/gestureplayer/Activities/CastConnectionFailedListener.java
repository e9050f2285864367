/*
 * Ends the cast session whenever the cast client fails to connect, by calling
 * MainActivity.teardown; the failure result is not inspected.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import com.google.android.gms.common.ConnectionResult;

class CastConnectionFailedListener implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
        final MainActivity activity;

   CastConnectionFailedListener(MainActivity activity){
       this.activity=activity;
   }

        @Override
        public void onConnectionFailed(ConnectionResult result) {

            activity.teardown();

        }
    }
