/*
 * Receives Cast session callbacks for MainActivity; only a disconnect has an effect, logging under
 * the activity's logTag and calling teardown.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.util.Log;

class CastApplicationListener extends com.google.android.gms.cast.Cast.Listener {
    final MainActivity activity;
    CastApplicationListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onApplicationStatusChanged() {
        if(this.activity.apiClient == null){

        } else {

        }
    }

    @Override
    public void onVolumeChanged() {
        if(this.activity.apiClient == null){

        } else {

        }
    }
    @Override
    public void onApplicationDisconnected(int i) {
        Log.d(this.activity.logTag, "Application has stopped");
        // teardown runs on every disconnect, whatever int code is passed in.
        activity.teardown();
    }
}
