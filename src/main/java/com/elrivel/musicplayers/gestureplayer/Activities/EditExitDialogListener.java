/*
 * Dialog button handler that finishes the EditAct it holds; the dialog and the index of the
 * clicked button are ignored.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class EditExitDialogListener implements DialogInterface.OnClickListener {
    final EditAct activity;

    EditExitDialogListener(EditAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
