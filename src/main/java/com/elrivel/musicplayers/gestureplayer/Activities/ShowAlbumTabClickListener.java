/*
 * Switches MainActivity to the album tab: logs an "Album" analytics event, leaves imageView3 as
 * the only visible one of the eight tab indicators, shows the album fragment and reveals
 * playButton.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Fragments.AlbumFragment;

class ShowAlbumTabClickListener implements View.OnClickListener {
    final MainActivity activity;
    ShowAlbumTabClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {

            Bundle bundle = new Bundle();
            bundle.putLong("value", 1);
            MainActivity.firebaseAnalytics.logEvent("Album", bundle);
        }catch (Exception e){

        }
        // Each tab listener sets exactly one indicator VISIBLE (imageView1, 2, 3, 4, 5 or 11) and
        // hides the rest of this same list, so a new tab must hide all eight as well.
        this.activity.imageView1.setVisibility(View.GONE);
        this.activity.imageView2.setVisibility(View.GONE);
        this.activity.imageView3.setVisibility(View.VISIBLE);
        this.activity.imageView4.setVisibility(View.GONE);
        this.activity.imageView5.setVisibility(View.GONE);
        this.activity.imageView7.setVisibility(View.GONE);
        this.activity.imageView8.setVisibility(View.GONE);
        this.activity.imageView11.setVisibility(View.GONE);
        // The fragment is created on the first click, and later clicks reuse the same instance.
        if(this.activity.albumFragment == null){
            this.activity.albumFragment = new AlbumFragment();
        }
        this.activity.showFragment(this.activity.albumFragment);
        this.activity.playButton.setVisibility(View.VISIBLE);
    }
}
