package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

/**
 * The negative button does nothing extra; the dialog just closes.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final AddToPlaylistConfirmListener2 parent;
    CancelDialogListener(AddToPlaylistConfirmListener2 addToPlaylistConfirmListener) {
        parent = addToPlaylistConfirmListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
