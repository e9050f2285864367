/*
 * Empty handler for the No button of the PlayGest add-to-queue confirmation dialog. It keeps a
 * reference to the click listener that built the dialog but never reads it.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class PlayGestAddToQueueCancelListener implements DialogInterface.OnClickListener {
            final PlayGestAddToQueueClickListener parent;
    PlayGestAddToQueueCancelListener(PlayGestAddToQueueClickListener parent){
                this.parent=parent;
            }
            /**
             * Empty: AlertDialog dismisses itself after a button click.
             */
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }
