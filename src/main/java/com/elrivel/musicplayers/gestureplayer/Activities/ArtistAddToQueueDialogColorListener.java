/*
 * Styles the buttons of the artist add-to-queue confirmation dialog built by
 * ArtistAddToQueueClickListener. That listener registers this one before show() and supplies the
 * activity whose resources give the color.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Colors both dialog buttons with the primary color once the dialog appears.
 */
class ArtistAddToQueueDialogColorListener implements DialogInterface.OnShowListener {
    final ArtistAddToQueueClickListener parent;

    /**
     * Kept at construction because onShow receives only a DialogInterface, which has no getButton.
     */
    final AlertDialog dialog;

    ArtistAddToQueueDialogColorListener(ArtistAddToQueueClickListener clickListener, AlertDialog alertDialog) {
        parent = clickListener;
        dialog = alertDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(parent.activity.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(parent.activity.getResources().getColor(R.color.colorPrimary));
    }
}
