package com.elrivel.musicplayers.gestureplayer.Activities;

class CastResultCallback implements com.google.android.gms.common.api.z<com.google.android.gms.cast.y> {
    final MainActivity activity;
    final boolean enable;
    CastResultCallback(MainActivity activity, boolean enable){
        this.activity = activity;
        this.enable = enable;
    }
    @Override
    public void a(com.google.android.gms.cast.y mediaChannelResult) {
        // enable picks between a and b on remoteMediaPlayer with the activity's apiClient. The
        // result passed in is not inspected.
        if(enable) {
            activity.remoteMediaPlayer.a(activity.apiClient);
        } else {
            activity.remoteMediaPlayer.b(activity.apiClient);
        }
    }
}
