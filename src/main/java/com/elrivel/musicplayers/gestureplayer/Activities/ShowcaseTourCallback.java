/*
 * Reacts to the progress of the five-step tour built by ShowcaseTourRunnable. When the tour
 * reaches step 3, it switches MainActivity to the gestures tab so that later targets are on
 * screen. When the whole sequence finishes, it stores "first" = false in the "first" preferences
 * and opens GestureAddActivity with request code 1.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Fragments.GestureFragment;
import com.elrivel.musicplayers.gestureplayer.showcase.sequence.TourSequenceListener;

class ShowcaseTourCallback implements TourSequenceListener {
    final ShowcaseTourRunnable parent;
    ShowcaseTourCallback(ShowcaseTourRunnable p){
        this.parent = p;
    }
    @Override
    public void onSequenceFinished() {
        SharedPreferences.Editor editor = parent.activity.getSharedPreferences("first", Context.MODE_PRIVATE).edit();
        editor.putBoolean("first", false);
        // commit writes synchronously, so the flag is on disk before GestureAddActivity starts,
        // and a restart will not see the tour as pending.
        editor.commit();
        // Request code 1 lets MainActivity tell this result apart in its activity-result handling.
        parent.activity.startActivityForResult(new Intent(parent.activity, GestureAddActivity.class), 1);
    }

    @Override
    public void onStepChanged(int i) {
        // Step 3 repeats the gestures tab's indicator and fragment switch, but without the
        // analytics event or the playButton change.
        if(i == 3){
            parent.activity.imageView1.setVisibility(View.GONE);
            parent.activity.imageView2.setVisibility(View.GONE);
            parent.activity.imageView3.setVisibility(View.GONE);
            parent.activity.imageView4.setVisibility(View.GONE);
            parent.activity.imageView5.setVisibility(View.GONE);
            parent.activity.imageView7.setVisibility(View.GONE);
            parent.activity.imageView8.setVisibility(View.GONE);
            parent.activity.imageView11.setVisibility(View.VISIBLE);
            if(MainActivity.controllerFragment == null){
                MainActivity.controllerFragment = new GestureFragment();
            }
            parent.activity.showFragment(MainActivity.controllerFragment);
        }
    }
}
