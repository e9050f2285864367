/*
 * Click handler that finishes the EqualizerActivity it holds when any view it is attached to is
 * clicked.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class EqualizerCloseListener implements View.OnClickListener {
    final EqualizerActivity activity;

    EqualizerCloseListener(EqualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
