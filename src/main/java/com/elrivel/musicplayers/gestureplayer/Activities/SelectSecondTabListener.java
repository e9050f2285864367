package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Highlights the albums tab (opaque background, primary text) and resets the other two to plain.
 */
class SelectSecondTabListener implements View.OnClickListener {
    final SearchActivity activity;

    SelectSecondTabListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.songsTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.songsTabText.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.albumsTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_opaque));
        activity.albumsTabText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.artistsTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.artistsTabText.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        // selectedTab 1 makes result taps open AlbumActivity; the search reruns only when a query
        // exists, so results follow the tab.
        activity.selectedTab = 1;
        if (!activity.query.equals("")) {
            activity.search(activity.query);
        }
    }
}
