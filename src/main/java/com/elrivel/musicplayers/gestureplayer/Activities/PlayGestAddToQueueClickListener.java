/*
 * Builds the confirmation dialog on PlayGestActivity and shows a new one on every click. It passes
 * this listener to the Yes, No and show listeners, which reach the activity through its activity
 * field.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Asks before adding the current list. PlayGestAddToQueueConfirmListener does the work, and No does nothing.
 */
class PlayGestAddToQueueClickListener implements View.OnClickListener {
        /**
         * Read by the dialog listeners as parent.activity.
         */
        final PlayGestActivity activity;
    PlayGestAddToQueueClickListener(PlayGestActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View view)
        {
            AlertDialog dialog= new AlertDialog.Builder(activity).setIcon(R.drawable.alert)
                    .setTitle(activity.getString(R.string.alert)).setMessage(activity.getString(R.string.do_you_want_to_add_to_playQalb))
                    .setNegativeButton(activity.getString(R.string.no), new PlayGestAddToQueueCancelListener(this)).setPositiveButton(activity.getString(R.string.yes), new PlayGestAddToQueueConfirmListener(this)).create();

            // Registered before show() so it runs when the dialog appears; it is handed the dialog
            // it belongs to.
            dialog.setOnShowListener(new PlayGestAddToQueueDialogColorListener(this,dialog));
            dialog.show();
        }
    }
