package com.elrivel.musicplayers.gestureplayer.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * The row menu (recyler_menu, run by MenuItemClickListener) for songs that are not rows of a user
 * playlist: "delete" (remove from playlist) and "addp" (needs a PlaylistActivity) are hidden.
 */
class SongMenuClickListener extends MenuClickListener {

    SongMenuClickListener(PlaylistViewHolder holder, PlaylistAdapter adapter) {
        super(holder, adapter);
    }

    @Override
    public void onClick(View v) {
        // Taken at click time, like MenuClickListener; the menu actions read these adapter fields.
        final int position = holder.getAdapterPosition();
        adapter.currentEntry = adapter.entries.get(position);
        adapter.currentSong = adapter.currentEntry.getSong();
        PopupMenu popup = new PopupMenu(adapter.context, v);
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this, position));
        popup.inflate(R.menu.recyler_menu);
        popup.getMenu().findItem(R.id.addp).setVisible(false);
        popup.getMenu().findItem(R.id.delete).setVisible(false);
        popup.show();
    }
}
