package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

/**
 * Removes the selected song from the playlist in MediaStore, then from the adapter's list and the
 * list the rows play from (PlaybackState.playlistSongs), at the position captured when the popup
 * opened.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final MenuItemClickListener parent;

    ConfirmDeleteListener(MenuItemClickListener parent) {
        this.parent = parent;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // removeFromPlaylist swallows errors, so the toast and list removal still happen when no
        // row was deleted.
        PlaylistAdapter.removeFromPlaylist(parent.menuListener.holder.adapter.context, parent.menuListener.holder.adapter.currentSong.getId(), parent.menuListener.holder.adapter.playlistId);
        Toast.makeText(parent.menuListener.holder.adapter.context, "Successfully removed song \n" + parent.menuListener.holder.adapter.currentSong.toString() + " from the playlist " + parent.menuListener.holder.adapter.playlistName, Toast.LENGTH_LONG).show();
        parent.menuListener.holder.adapter.entries.remove(parent.position);
        PlaybackState.playlistSongs.remove(parent.position);
        // Must follow the list removal so the RecyclerView drops the right row and rebinds against
        // the shorter list.
        parent.menuListener.holder.adapter.notifyItemRemoved(parent.position);
    }
}
