package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final PlaylistAddActivity activity;

    FirstTabClickListener(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tabView1.setVisibility(0);
        this.activity.tabView2.setVisibility(8);
        this.activity.tabView3.setVisibility(8);
        this.activity.tabMode = 0;
        this.activity.emptyLayout.setVisibility(8);
        this.activity.filterSongs(this.activity.searchQuery);
    }
}
