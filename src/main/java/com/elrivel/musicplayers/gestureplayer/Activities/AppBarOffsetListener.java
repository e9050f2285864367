/*
 * Watches the artist screen's collapsing app bar and sets the collapsing toolbar title from its
 * vertical offset.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final ArtistActivity activity;
    AppBarOffsetListener(ArtistActivity activity) {
        this.activity = activity;
    }

    // shows the artist name only while the app bar is fully collapsed
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // i is 0 when fully expanded and negative while scrolled up. For example, with a range of
        // 300, i is -300 only at full collapse.
        if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
            activity.collapsingToolbar.setTitle(activity.getIntent().getExtras().getString("name"));
        } else if(i==0){
            activity.collapsingToolbar.setTitle("");
        }
        else {
            activity.collapsingToolbar.setTitle("");
        }
    }
}
