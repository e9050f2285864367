/*
 * Switches MainActivity to the gestures tab: logs a "Gestures" analytics event, leaves imageView11
 * as the only visible indicator, shows the gesture fragment and hides playButton.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Fragments.GestureFragment;

class ShowGesturesTabClickListener implements View.OnClickListener {
    final MainActivity activity;
    ShowGesturesTabClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("value", 1);
            MainActivity.firebaseAnalytics.logEvent("Gestures", bundle);
        } catch (Exception e){

        }
        this.activity.imageView1.setVisibility(View.GONE);
        this.activity.imageView2.setVisibility(View.GONE);
        this.activity.imageView3.setVisibility(View.GONE);
        this.activity.imageView4.setVisibility(View.GONE);
        this.activity.imageView5.setVisibility(View.GONE);
        this.activity.imageView7.setVisibility(View.GONE);
        this.activity.imageView8.setVisibility(View.GONE);
        this.activity.imageView11.setVisibility(View.VISIBLE);
        // controllerFragment is static and is also created and shown by ShowcaseTourCallback, so
        // both paths share one GestureFragment instance, whichever creates it first.
        if(MainActivity.controllerFragment == null){
            MainActivity.controllerFragment = new GestureFragment();
        }
        this.activity.showFragment(MainActivity.controllerFragment);
        // The gestures tab is the only tab here besides the player tab that hides playButton.
        this.activity.playButton.setVisibility(View.GONE);
    }
}
