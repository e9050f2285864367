/*
 * Switches PlaylistAddActivity to its second tab: shows tabView2, hides the other two, sets
 * tabMode to 1 and reruns the current search so the results fit the new tab.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final PlaylistAddActivity activity;

    SecondTabClickListener(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tabView2.setVisibility(View.VISIBLE);
        this.activity.tabView1.setVisibility(View.GONE);
        this.activity.tabView3.setVisibility(View.GONE);
        // With tabMode 1, SongSelectListener adds clicked rows as albums of type "ALB".
        this.activity.tabMode = 1;
        this.activity.emptyLayout.setVisibility(View.GONE);
        this.activity.filterSongs(this.activity.searchQuery);
    }
}
