/*
 * Switches PlaylistAddActivity to its first tab: shows tabView1, hides the other two, sets tabMode
 * to 0 and reruns the current search so the results fit the new tab.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final PlaylistAddActivity activity;

    FirstTabClickListener(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tabView1.setVisibility(View.VISIBLE);
        this.activity.tabView2.setVisibility(View.GONE);
        this.activity.tabView3.setVisibility(View.GONE);
        // With tabMode 0, SongSelectListener adds clicked rows as single songs.
        this.activity.tabMode = 0;
        this.activity.emptyLayout.setVisibility(View.GONE);
        this.activity.filterSongs(this.activity.searchQuery);
    }
}
