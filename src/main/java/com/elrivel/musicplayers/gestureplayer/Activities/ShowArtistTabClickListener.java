/*
 * Switches MainActivity to the artist tab: logs an "Artist" analytics event, leaves imageView4 as
 * the only visible one of the eight tab indicators, shows the artist fragment and reveals
 * playButton.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Fragments.ArtistFragment;

class ShowArtistTabClickListener implements View.OnClickListener {
    final MainActivity activity;
    ShowArtistTabClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("value", 1);
            MainActivity.firebaseAnalytics.logEvent("Artist", bundle);
        } catch (Exception e){

        }
        // Each tab listener sets exactly one indicator VISIBLE and hides the others in this list;
        // imageView7 and imageView8 are hidden by every tab.
        this.activity.imageView1.setVisibility(View.GONE);
        this.activity.imageView2.setVisibility(View.GONE);
        this.activity.imageView3.setVisibility(View.GONE);
        this.activity.imageView4.setVisibility(View.VISIBLE);
        this.activity.imageView5.setVisibility(View.GONE);
        this.activity.imageView7.setVisibility(View.GONE);
        this.activity.imageView8.setVisibility(View.GONE);
        this.activity.imageView11.setVisibility(View.GONE);
        // The artist fragment is created on the first click and reused on later ones.
        if(this.activity.artistFragment == null){
            this.activity.artistFragment = new ArtistFragment();
        }
        this.activity.showFragment(this.activity.artistFragment);
        this.activity.playButton.setVisibility(View.VISIBLE);
    }
}
