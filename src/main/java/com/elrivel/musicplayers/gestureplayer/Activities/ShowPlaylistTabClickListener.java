package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Fragments.AllSongsFragment;

/**
 * Switches MainActivity to the all-songs tab, with no analytics event: leaves imageView2 as the
 * only visible indicator, shows the all-songs fragment and reveals playButton.
 */
class ShowPlaylistTabClickListener implements View.OnClickListener {
    final MainActivity activity;
    ShowPlaylistTabClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // As in the other tab listeners, all eight indicators are set here, so none stays visible
        // from the previous tab.
        this.activity.imageView1.setVisibility(View.GONE);
        this.activity.imageView2.setVisibility(View.VISIBLE);
        this.activity.imageView3.setVisibility(View.GONE);
        this.activity.imageView4.setVisibility(View.GONE);
        this.activity.imageView5.setVisibility(View.GONE);
        this.activity.imageView7.setVisibility(View.GONE);
        this.activity.imageView8.setVisibility(View.GONE);
        this.activity.imageView11.setVisibility(View.GONE);
        // The all-songs fragment is created on the first click and reused on later ones.
        if(this.activity.allSongsFragment == null){
            this.activity.allSongsFragment = new AllSongsFragment();
        }
        this.activity.showFragment(this.activity.allSongsFragment);
        this.activity.playButton.setVisibility(View.VISIBLE);
    }
}
