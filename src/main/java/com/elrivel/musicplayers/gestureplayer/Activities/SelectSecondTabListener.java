/*
 * Click handler for the search screen's album tab: it styles the album tab as selected with the
 * opaque rectangle and primary text colour, resets the songs and artist tabs to the plain
 * rectangle and accent colour, and switches searchMode to 1.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

class SelectSecondTabListener implements View.OnClickListener {
    final SearchActivity activity;

    SelectSecondTabListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All three tabs are restyled on each click, so the previously selected tab is cleared
        // without having to track which one it was.
        activity.songsLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.songsLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.albumLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_opaque));
        activity.albumLabel.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.artistLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.artistLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        // searchMode 1 makes result taps open AlbumActivity; the search reruns only when a query
        // exists, so results follow the tab.
        activity.searchMode = 1;
        if (!activity.query.equals("")) {
            activity.filterSongs(activity.query);
        }
    }
}
