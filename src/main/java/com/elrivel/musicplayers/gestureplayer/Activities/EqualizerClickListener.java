/*
 * Logs an "Equalizer" analytics event with a value of 1, then opens EqualizerActivity.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class EqualizerClickListener implements View.OnClickListener {
    final MainActivity activity;

    EqualizerClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any analytics exception, including one from a static firebaseAnalytics that is still
        // null, is swallowed so the equalizer still opens.
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("value", 1);
            MainActivity.firebaseAnalytics.logEvent("Equalizer", bundle);
        } catch (Exception e){

        }
        this.activity.startActivity(new Intent(this.activity, EqualizerActivity.class));
    }
}
