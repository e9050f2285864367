/*
 * Opens the artist sort popup, anchored on activity.sortBy and inflated from menu_sort_by_artist.
 * The choice goes to a new ArtistSortItemListener, which reaches the activity through this
 * listener.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;
import android.widget.PopupMenu;

import com.elrivel.musicplayers.gestureplayer.R;

class ArtistSortMenuListener implements View.OnClickListener {
    final ArtistActivity activity;

    ArtistSortMenuListener(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //creating a popup menu
        PopupMenu popup = new PopupMenu(activity, activity.sortBy);
        popup.setOnMenuItemClickListener(new ArtistSortItemListener(this));
        //inflating menu from xml resource
        popup.inflate(R.menu.menu_sort_by_artist);
        //displaying the popup
        popup.show();
    }
}
