/*
 * Once the dialog is shown, tints its positive and negative buttons with the primary colour.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elrivel.musicplayers.gestureplayer.R;

class DialogShowListener implements DialogInterface.OnShowListener {

    final AlertDialog dialog;
    final MainActivity activity;

    DialogShowListener(MainActivity activity, AlertDialog dialog){
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // AlertDialog.getButton returns the buttons only after the dialog has been created, so the
        // tint is applied here in onShow, using the stored dialog rather than the callback
        // argument.
        this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }
}
