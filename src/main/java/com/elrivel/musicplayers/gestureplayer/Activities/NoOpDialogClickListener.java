package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final AddToPlaylistClickListener2 parent;

    NoOpDialogClickListener(AddToPlaylistClickListener2 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
