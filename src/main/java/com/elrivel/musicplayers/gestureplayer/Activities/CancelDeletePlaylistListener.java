/*
 * Handles the negative button of the delete-playlist dialog by doing nothing, so the dialog just
 * closes and the playlist stays.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class CancelDeletePlaylistListener implements DialogInterface.OnClickListener {
    final DeletePlaylistClickListener parent;

    CancelDeletePlaylistListener(DeletePlaylistClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
