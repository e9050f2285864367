package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    final AddToPlaylistClickListener clickListener;

    NoOpDialogClickListener2(AddToPlaylistClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The click changes nothing; the dialog's own button handling is left as is.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
