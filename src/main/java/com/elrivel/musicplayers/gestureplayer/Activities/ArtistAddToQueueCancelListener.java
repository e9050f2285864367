/*
 * Handles the No button of the artist add-to-queue dialog. Its onClick does nothing, so the button
 * only closes the dialog.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class ArtistAddToQueueCancelListener implements DialogInterface.OnClickListener {

    final ArtistAddToQueueClickListener parent;
    ArtistAddToQueueCancelListener(ArtistAddToQueueClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
