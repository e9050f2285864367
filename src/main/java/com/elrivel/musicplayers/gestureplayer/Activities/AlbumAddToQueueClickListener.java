/*
 * Shows a yes/no confirmation dialog on AlbumActivity, built fresh on each click. The No and Yes
 * buttons and the show listener each get this listener, so they can reach the activity through its
 * activity field.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

class AlbumAddToQueueClickListener implements View.OnClickListener {
        /**
         * The dialog listeners read the activity through this field.
         */
        final AlbumActivity activity;
    AlbumAddToQueueClickListener(AlbumActivity albumActivity){
            activity=albumActivity;
        }
        @Override
        public void onClick(View view){
            AlertDialog dialog= new AlertDialog.Builder(activity).setIcon(R.drawable.alert)
                    .setTitle(activity.getString(R.string.alert))
                    .setMessage(activity.getString(R.string.do_you_want_to_add_to_playQalb))
                    .setNegativeButton(activity.getString(R.string.no),new AlbumAddToQueueCancelListener(this)).setPositiveButton(activity.getString(R.string.yes), new AlbumAddToQueueConfirmListener(this)).create();
            // The show listener is registered before show() so it runs when the dialog appears; it
            // is handed the dialog it is attached to.
            dialog.setOnShowListener(new AlbumAddToQueueDialogColorListener(this,dialog));
            dialog.show();
        }
    }
