/*
 * Show listener that PlayGestAddToQueueClickListener attaches to its add-to-queue confirmation
 * dialog before calling show(). The color comes from that listener's activity resources, so both
 * buttons follow the app's primary color.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Colors both buttons with colorPrimary.
 */
class PlayGestAddToQueueDialogColorListener implements DialogInterface.OnShowListener {
            final PlayGestAddToQueueClickListener parent;
/**
 * Stored at construction because the onShow argument is a DialogInterface, which has no getButton.
 */
final AlertDialog dialog;
PlayGestAddToQueueDialogColorListener(PlayGestAddToQueueClickListener parent,AlertDialog dialog){
    this.parent=parent;
    this.dialog=dialog;
}
            /**
             * Runs after show(); getButton returns null before the dialog is shown.
             */
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        parent.activity.getResources().getColor(R.color.colorPrimary));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        parent.activity.getResources().getColor(R.color.colorPrimary));
            }
        }
