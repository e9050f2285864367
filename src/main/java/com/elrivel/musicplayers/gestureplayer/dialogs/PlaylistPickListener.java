/*
 * Handles taps in PlaylistAddDialog's list. The position indexes the dialog's ids array, which
 * loadPlaylists filled in display order, and multipleSongs decides whether songIds or songId is
 * added before the dialog closes; long presses do nothing.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.view.View;

class PlaylistPickListener implements ItemClickListener
{

    final PlaylistAddDialog playlistDialog;

    PlaylistPickListener(PlaylistAddDialog dialog)
    {
        this.playlistDialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (playlistDialog.multipleSongs)
        {
            playlistDialog.addSongsToPlaylist(playlistDialog.activity, playlistDialog.songIds, playlistDialog.ids[position]);
            playlistDialog.dismiss();
        }
        else
        {
            playlistDialog.addSongToPlaylist(playlistDialog.activity, playlistDialog.songId, playlistDialog.ids[position]);
            playlistDialog.dismiss();
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
