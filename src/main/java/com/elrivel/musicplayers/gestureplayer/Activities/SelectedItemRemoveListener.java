/*
 * Removes a clicked entry from PlaylistAddActivity's selected list and from the matching pick
 * collection, so AddSelectedSongsTask no longer adds it.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;

class SelectedItemRemoveListener implements RecyclerItemClickListener {
    final PlaylistAddActivity activity;

    SelectedItemRemoveListener(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SongItem item = (SongItem) this.activity.selectedItems.get(position);
        // The item type picks the collection: "ALB" removes from titles, "ART" from artists, and
        // any other type, such as the empty type of single songs, removes the song's id from
        // songIds.
        if (item.getType().equals("ALB")) {
            this.activity.titles.remove(item.getTitle());
        } else if (item.getType().equals("ART")) {
            this.activity.artists.remove(item.getTitle());
        } else {
            this.activity.songIds.remove(Long.valueOf(item.getSong().getId()));
        }
        // selectedItems and the adapter are changed at the same position so both stay aligned.
        this.activity.selectedItems.remove(position);
        this.activity.selectAdapter.removeItem(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
