/*
 * Cancel button of SleepTimerDialog: cancels the timer, resets its value, then refreshes its timer
 * state, and leaves the dialog open.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.view.View;

class SleepTimerCancelListener implements View.OnClickListener {

    final SleepTimerDialog dialog;

    SleepTimerCancelListener(SleepTimerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancelTimer();
        dialog.resetTimerValue();
        dialog.refreshTimerState();
    }
}
