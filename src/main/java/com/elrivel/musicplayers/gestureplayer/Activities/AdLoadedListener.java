/*
 * When an ad finishes loading, gives the activity's adjustLayout wrap-content layout params with a
 * bottom margin, and swallows any exception that raises.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.widget.RelativeLayout;

class AdLoadedListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;
    AdLoadedListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        try {
        RelativeLayout.LayoutParams r = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the bottom gap is 140 px whatever the screen density.
        r.setMargins(0,0,0,140);
            activity.adjustLayout.setLayoutParams(r);

        } catch (Exception e){

        }
    }
}
