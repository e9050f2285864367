package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
            final AddToPlaylistDialogListener parent;
    DialogCancelListener(AddToPlaylistDialogListener parent2){
                parent=parent2;
            }
            /**
             * Empty: AlertDialog dismisses itself after a button click.
             */
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }
