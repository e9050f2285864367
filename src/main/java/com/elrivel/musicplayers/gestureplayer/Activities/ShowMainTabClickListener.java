/*
 * Switches MainActivity to the player tab, with no analytics event: leaves imageView1 as the only
 * visible indicator, shows a new PlayerFragment and hides playButton.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Fragments.PlayerFragment;

class ShowMainTabClickListener implements View.OnClickListener {
    final MainActivity activity;
    ShowMainTabClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.imageView1.setVisibility(View.VISIBLE);
        this.activity.imageView2.setVisibility(View.GONE);
        this.activity.imageView3.setVisibility(View.GONE);
        this.activity.imageView4.setVisibility(View.GONE);
        this.activity.imageView5.setVisibility(View.GONE);
        this.activity.imageView7.setVisibility(View.GONE);
        this.activity.imageView8.setVisibility(View.GONE);
        this.activity.imageView11.setVisibility(View.GONE);
        // Each click builds a new fragment and overwrites the static playerFragment that the
        // broadcast receivers and showcase code read, so they always act on the latest one shown.
        MainActivity.playerFragment = new PlayerFragment();
        this.activity.showFragment(MainActivity.playerFragment);
        this.activity.playButton.setVisibility(View.GONE);
    }
}
