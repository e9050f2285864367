/*
 * Opens the popup menu for one playlist row. On a tap it records the row's entry, song, playlist
 * id and playlist name in the adapter's shared fields, then shows the menu. The menu's item
 * handler reads those fields back. The row position is also handed to that handler, so a later
 * removal uses the index captured here rather than one read again when the dialog is answered.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import com.elrivel.musicplayers.gestureplayer.R;

class MenuClickListener implements View.OnClickListener {
    final PlaylistViewHolder holder;
    final PlaylistAdapter adapter;

    MenuClickListener(PlaylistViewHolder holder, PlaylistAdapter adapter) {

        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int position = holder.getPosition();
        // currentEntry is also overwritten by binding, but currentSong, playlistId and
        // playlistName are written only on taps, so the menu handler reads this row's values.
        holder.adapter.currentEntry = holder.adapter.entries.get(position);
        holder.adapter.currentSong = holder.adapter.currentEntry.getSong();
        holder.adapter.playlistId = holder.adapter.currentEntry.getPlaylistId();
        holder.adapter.playlistName = holder.adapter.currentEntry.getPlaylistName();
        Log.d("P" + position, "" + holder.adapter.currentSong.getTitle());
        PopupMenu popup = new PopupMenu(holder.adapter.context, v);
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this, position));
        popup.inflate(R.menu.recyler_menu);
        popup.show();
        // Runs after show(): the add-to-playlist item is hidden and delete is retitled as removal
        // from the playlist.
        popup.getMenu().findItem(R.id.addp).setVisible(false);
        popup.getMenu().findItem(R.id.delete).setTitle(R.string.delete_from_playlist);
    }
}
