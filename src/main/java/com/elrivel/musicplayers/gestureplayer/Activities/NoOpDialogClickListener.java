/*
 * A dialog button handler that does nothing, so pressing its button only closes the dialog; parent
 * is stored but never read.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final PlaylistAddToQueueClickListener parent;

    NoOpDialogClickListener(PlaylistAddToQueueClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
