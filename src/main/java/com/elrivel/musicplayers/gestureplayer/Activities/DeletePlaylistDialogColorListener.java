/*
 * Recolours both buttons of the delete-playlist dialog to the app's colorPrimary once the dialog
 * is shown.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elrivel.musicplayers.gestureplayer.R;

class DeletePlaylistDialogColorListener implements DialogInterface.OnShowListener {
    final AlertDialog  dialog;
    final DeletePlaylistClickListener parent;

    DeletePlaylistDialogColorListener(DeletePlaylistClickListener parent, AlertDialog alertDialog) {
        this.parent = parent;
        this.dialog = alertDialog;
    }

    /**
     * Uses the dialog stored at construction rather than the d argument; both are the same dialog
     * when registered as in DeletePlaylistClickListener. The recolouring has to wait for onShow,
     * because the buttons exist only after show.
     */
    public void onShow(DialogInterface d) {
        this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this.parent.activity.getResources().getColor(R.color.colorPrimary));
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this.parent.activity.getResources().getColor(R.color.colorPrimary));
    }
}
