package com.elrivel.musicplayers.gestureplayer.Activities;

class CastResultCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.cast.RemoteMediaPlayer.MediaChannelResult> {
    final MainActivity activity;
    final boolean enable;
    CastResultCallback(MainActivity activity, boolean enable){
        this.activity = activity;
        this.enable = enable;
    }
    @Override
    public void onResult(com.google.android.gms.cast.RemoteMediaPlayer.MediaChannelResult mediaChannelResult) {
        // enable picks between pause and play on remoteMediaPlayer with the activity's apiClient. The
        // result passed in is not inspected.
        if(enable) {
            activity.remoteMediaPlayer.pause(activity.apiClient);
        } else {
            activity.remoteMediaPlayer.play(activity.apiClient);
        }
    }
}
