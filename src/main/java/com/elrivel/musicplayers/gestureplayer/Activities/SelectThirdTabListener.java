/*
 * Click handler for the search screen's artist tab: it styles the artist tab as selected with the
 * opaque rectangle and primary text colour, resets the songs and album tabs to the plain rectangle
 * and accent colour, and switches searchMode to 2.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

class SelectThirdTabListener implements View.OnClickListener {
    final SearchActivity activity;

    SelectThirdTabListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All three tabs are restyled on each click, so the previously selected tab is cleared
        // without having to track which one it was.
        activity.songsLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.songsLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.albumLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.albumLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.artistLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_opaque));
        activity.artistLabel.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        // searchMode 2 makes result taps open ArtistActivity; the search reruns only when a query
        // exists, so results follow the tab.
        activity.searchMode = 2;
        if (!activity.query.equals("")) {
            activity.filterSongs(activity.query);
        }
    }
}
