/*
 * Click handler that finishes the EditAct it holds, whichever view it is set on.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class EditCloseListener implements View.OnClickListener {
    final EditAct activity;

    EditCloseListener(EditAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
