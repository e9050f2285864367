/*
 * Applies the album sort option picked from the popup menu. onMenuItemClick maps the clicked item
 * id to an ORDER BY string built from MediaStore.Audio.Media column names. It stores that string
 * under "order_alb" in the preferences named by AlbumActivity.sortOrderKey, then calls
 * loadAlbumSongs on the activity, which it reaches through the parent menu listener. An item id
 * that matches no case changes nothing.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elrivel.musicplayers.gestureplayer.R;

class AlbumSortItemListener implements PopupMenu.OnMenuItemClickListener {

    final AlbumSortMenuListener parent;
    AlbumSortItemListener(AlbumSortMenuListener albumSortMenuListener) {
        parent = albumSortMenuListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The editor is opened before the switch and is committed only inside a matching case.
        SharedPreferences.Editor sortOrder = parent.activity.getSharedPreferences(AlbumActivity.sortOrderKey, Context.MODE_PRIVATE).edit();
        switch (item.getItemId()) {
            case R.id.duration:
                // commit() is synchronous, so the new order is stored before loadAlbumSongs runs.
                sortOrder.putString("order_alb", MediaStore.Audio.Media.DURATION + " DESC");
                sortOrder.commit();
                parent.activity.loadAlbumSongs();
                break;

            case R.id.a_z:
                sortOrder.putString("order_alb", MediaStore.Audio.Media.TITLE_KEY);
                sortOrder.commit();
                parent.activity.loadAlbumSongs();
                break;

            case R.id.z_a:
                sortOrder.putString("order_alb", MediaStore.Audio.Media.TITLE_KEY + " DESC");
                sortOrder.commit();
                parent.activity.loadAlbumSongs();
                break;
            case R.id.track_list:
                // Sorts by the track column first and breaks ties on TITLE_KEY.
                sortOrder.putString("order_alb", "track, " + MediaStore.Audio.Media.TITLE_KEY);
                sortOrder.commit();
                parent.activity.loadAlbumSongs();
                break;
            case R.id.year:
                sortOrder.putString("order_alb", MediaStore.Audio.Media.YEAR + " DESC");
                sortOrder.commit();
                parent.activity.loadAlbumSongs();
                break;
            case R.id.filename:
                sortOrder.putString("order_alb", MediaStore.Audio.Media.DATA);
                sortOrder.commit();
                parent.activity.loadAlbumSongs();
                break;
        }
        // Returning false reports the menu click to PopupMenu as not handled.
        return false;
    }
}
