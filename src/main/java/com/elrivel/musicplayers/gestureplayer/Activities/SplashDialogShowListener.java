/*
 * Recolours both buttons of an AlertDialog once it is shown; getButton returns the buttons only
 * after the dialog has been created, which is why the colours are set in onShow.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elrivel.musicplayers.gestureplayer.R;

class SplashDialogShowListener implements DialogInterface.OnShowListener {
    final SplashActivity activity;
    final AlertDialog dialog;

    SplashDialogShowListener(SplashActivity splashActivity, AlertDialog alertdialog) {
        activity = splashActivity;
        dialog = alertdialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }
}
