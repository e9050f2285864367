/*
 * Click handler for the search screen's songs tab: it styles the songs tab as selected with the
 * opaque rectangle and primary text colour, resets the album and artist tabs to the plain
 * rectangle and accent colour, and switches searchMode to 0.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

class SelectFirstTabListener implements View.OnClickListener {
    final SearchActivity activity;

    SelectFirstTabListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All three tabs are restyled on each click, so the previously selected tab is cleared
        // without having to track which one it was.
        activity.songsLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_opaque));
        activity.songsLabel.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.albumLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.albumLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.artistLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.artistLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        // searchMode 0 makes result taps play songs; the search reruns only when a query exists,
        // so results follow the tab.
        activity.searchMode = 0;
        if (!activity.query.equals("")) {
            activity.filterSongs(activity.query);
        }
    }
}
