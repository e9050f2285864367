/*
 * Applies the artist sort option picked from the popup menu. onMenuItemClick maps the item id to
 * an ORDER BY string from MediaStore.Audio.Media columns, stores it under "order_art" in the
 * preferences named by ArtistActivity.sortOrderKey, and calls refreshArtistInfo. The activity is
 * reached through the parent menu listener. Unmatched ids commit nothing and refresh nothing.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elrivel.musicplayers.gestureplayer.R;

class ArtistSortItemListener implements PopupMenu.OnMenuItemClickListener {

    final ArtistSortMenuListener parent;
    ArtistSortItemListener(ArtistSortMenuListener artistSortMenuListener) {
        parent = artistSortMenuListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SharedPreferences.Editor sortOrder = parent.activity.getSharedPreferences(ArtistActivity.sortOrderKey, Context.MODE_PRIVATE).edit();
        switch (item.getItemId()) {
            case R.id.duration:
                sortOrder.putString("order_art", MediaStore.Audio.Media.DURATION + " DESC");
                // commit() is synchronous, so the new order is stored before refreshArtistInfo
                // runs; every case below follows the same order.
                sortOrder.commit();
                parent.activity.refreshArtistInfo();
                break;

            case R.id.date:
                // DESC puts the most recently added songs first.
                sortOrder.putString("order_art", MediaStore.Audio.Media.DATE_ADDED + " DESC");
                sortOrder.commit();
                parent.activity.refreshArtistInfo();

                break;
            case R.id.a_z:
                sortOrder.putString("order_art", MediaStore.Audio.Media.TITLE_KEY);
                sortOrder.commit();
                parent.activity.refreshArtistInfo();
                break;

            case R.id.z_a:
                sortOrder.putString("order_art", MediaStore.Audio.Media.TITLE_KEY + " DESC");
                sortOrder.commit();
                parent.activity.refreshArtistInfo();
                break;
            case R.id.album:
                // Ascending by album name, with no secondary key.
                sortOrder.putString("order_art", MediaStore.Audio.Media.ALBUM);
                sortOrder.commit();
                parent.activity.refreshArtistInfo();
                break;
            case R.id.year:
                sortOrder.putString("order_art", MediaStore.Audio.Media.YEAR + " DESC");
                sortOrder.commit();
                parent.activity.refreshArtistInfo();
                break;
            case R.id.filename:
                sortOrder.putString("order_art", MediaStore.Audio.Media.DATA);
                sortOrder.commit();
                parent.activity.refreshArtistInfo();
                break;
        }
        // Returning false reports the click to PopupMenu as not handled.
        return false;
    }
}
