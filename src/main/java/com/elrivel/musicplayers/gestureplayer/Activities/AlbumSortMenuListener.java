/*
 * Opens the album sort popup when the sort button is clicked. The popup is anchored on
 * activity.sortBy and inflated from menu_sort_by_album. The choice goes to a new
 * AlbumSortItemListener, which reaches the activity through this listener's field.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;
import android.widget.PopupMenu;

import com.elrivel.musicplayers.gestureplayer.R;

class AlbumSortMenuListener implements View.OnClickListener {
    final AlbumActivity activity;

    AlbumSortMenuListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //creating a popup menu
        PopupMenu popup = new PopupMenu(activity, activity.sortBy);
        popup.setOnMenuItemClickListener(new AlbumSortItemListener(this));
        //inflating menu from xml resource
        popup.inflate(R.menu.menu_sort_by_album);
        //displaying the popup
        popup.show();
    }
}
