/*
 * Gives both buttons of an AlertDialog the app's primary text color as soon as the dialog is
 * shown.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.elrivel.musicplayers.gestureplayer.R;

class DialogColorOnShowListener implements DialogInterface.OnShowListener {
    final EditAct activity;
    final AlertDialog dialog;

    DialogColorOnShowListener(EditAct activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The dialog passed at construction is used, not the onShow argument. AlertDialog creates
        // its buttons only when it is shown, so getButton would return null before this point.
        AlertDialog alertDialog = this.dialog;
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }
}
