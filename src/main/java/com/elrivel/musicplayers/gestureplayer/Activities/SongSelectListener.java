/*
 * Adds the clicked search result to PlaylistAddActivity's picks, with tabMode deciding whether it
 * is a single song, an album or an artist. The row position is mapped through matchIndices to an
 * index into the parallel lists and title arrays built by LoadLibraryTask. Each pick becomes a
 * SongItem added to selectedItems, and its key goes into songIds, titles or artists for
 * AddSelectedSongsTask.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;

class SongSelectListener implements RecyclerItemClickListener {
    final PlaylistAddActivity activity;

    SongSelectListener(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SongItem song;
        if (this.activity.tabMode == 0) {
            song = new SongItem();
            // The index is the size of songIds before this pick is added, for example 0 for the
            // first song picked.
            song.setIndex(this.activity.songIds.size());
            song.setSong(this.activity.artistSongs.get(this.activity.matchIndices[position]));
            this.activity.songIds.add(Long.valueOf(this.activity.artistSongs.get(this.activity.matchIndices[position]).getId()));
            // An empty type marks a single song; SelectedItemRemoveListener then removes it from
            // songIds by song id.
            song.setType("");
            song.setTitle(this.activity.allTitles[this.activity.matchIndices[position]].toString());
            song.setSubtitle(this.activity.allTitles[this.activity.matchIndices[position]].toString());
            this.activity.selectedItems.add(song);
            this.activity.selectAdapter.notifyDataSetChanged();
            return;
        }
        if (this.activity.tabMode == 1) {
            song = new SongItem();
            song.setSubtitle("ALB : " + this.activity.albumTitles[this.activity.matchIndices[position]]);
            song.setIndex(this.activity.titles.size());
            song.setType("ALB");
            song.setTitle(this.activity.albumTitles[this.activity.matchIndices[position]]);
            // The stored album name comes from allSongs, while the title comes from albumTitles;
            // both hold the same value at that index.
            this.activity.titles.add(this.activity.allSongs.get(this.activity.matchIndices[position]).getAlbum());
            this.activity.selectedItems.add(song);
            this.activity.selectAdapter.notifyDataSetChanged();
            return;
        }
        // Any tabMode other than 0 or 1 is treated as an artist pick.
        song = new SongItem();
        song.setSubtitle("ART : " + this.activity.artistTitles[this.activity.matchIndices[position]]);
        song.setTitle(this.activity.artistTitles[this.activity.matchIndices[position]]);
        song.setIndex(this.activity.artists.size());
        song.setType("ART");
        this.activity.artists.add(this.activity.albumSongs.get(this.activity.matchIndices[position]).getArtist());
        this.activity.selectedItems.add(song);
        this.activity.selectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
