/*
 * Handles a dialog button click with an empty body, so clicking it triggers no action beyond what
 * the dialog itself does.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class AlbumAddToQueueCancelListener implements DialogInterface.OnClickListener {
    final AlbumAddToQueueClickListener clickListener;

    AlbumAddToQueueCancelListener(AlbumAddToQueueClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
