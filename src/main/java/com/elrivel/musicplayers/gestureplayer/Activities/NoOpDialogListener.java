/*
 * Dialog button handler that does nothing; clicking the button still dismisses the AlertDialog, as
 * its buttons do by default.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final EditAct activity;

    NoOpDialogListener(EditAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
