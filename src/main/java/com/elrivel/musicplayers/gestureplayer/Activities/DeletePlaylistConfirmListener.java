/*
 * Runs when the delete dialog is confirmed: removes the playlist whose id is in PlaylistActivity's
 * intent extra "id", reloads the playlist list, then closes PlaylistActivity.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

import com.elrivel.musicplayers.gestureplayer.Fragments.PlaylistFragment;

class DeletePlaylistConfirmListener implements DialogInterface.OnClickListener {
    final DeletePlaylistClickListener parent;

    DeletePlaylistConfirmListener(DeletePlaylistClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The activity is reached through parent, because this listener is built from the click
        // listener rather than from the activity.
        PlaylistActivity.deletePlaylist(this.parent.activity, this.parent.activity.getIntent().getExtras().getLong("id"));
        PlaylistFragment.reloadPlaylists(this.parent.activity);
        this.parent.activity.finish();
    }
}
