/*
 * Colours both buttons of the add-to-queue dialog with colorPrimary as soon as the dialog shows.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elrivel.musicplayers.gestureplayer.R;

class PlaylistAddToQueueDialogColorListener implements DialogInterface.OnShowListener {
    final AlertDialog dialog;
    final PlaylistAddToQueueClickListener parent;

    PlaylistAddToQueueDialogColorListener(PlaylistAddToQueueClickListener parent, AlertDialog alertDialog) {
        this.parent = parent;
        this.dialog = alertDialog;
    }

    public void onShow(DialogInterface d) {
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE, the no and yes
        // buttons.
        this.dialog.getButton(-2).setTextColor(this.parent.activity.getResources().getColor(R.color.colorPrimary));
        this.dialog.getButton(-1).setTextColor(this.parent.activity.getResources().getColor(R.color.colorPrimary));
    }
}
