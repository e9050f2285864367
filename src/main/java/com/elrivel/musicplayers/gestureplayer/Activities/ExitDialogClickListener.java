/*
 * Finishes MainActivity when any button of the dialog it is attached to is pressed, whatever index
 * is passed in.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    ExitDialogClickListener (MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
