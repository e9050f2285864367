package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Highlights the artists tab (opaque background, primary text) and resets the other two to plain.
 */
class SelectThirdTabListener implements View.OnClickListener {
    final SearchActivity activity;

    SelectThirdTabListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.songsTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.songsTabText.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.albumsTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.albumsTabText.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.artistsTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_opaque));
        activity.artistsTabText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        // selectedTab 2 makes result taps open ArtistActivity; the search reruns only when a query
        // exists, so results follow the tab.
        activity.selectedTab = 2;
        if (!activity.query.equals("")) {
            activity.search(activity.query);
        }
    }
}
