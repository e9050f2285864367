/*
 * Asks for confirmation before adding the artist's songs to the play queue. onClick builds an
 * AlertDialog whose Yes button goes to ArtistAddToQueueConfirmListener and whose No button goes to
 * ArtistAddToQueueCancelListener. Both are given this listener so they can reach the activity.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

class ArtistAddToQueueClickListener implements View.OnClickListener {

    final ArtistActivity activity;
    ArtistAddToQueueClickListener(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(activity.getString(R.string.alert)).setMessage(activity.getString(R.string.do_you_want_to_add_to_playQalb))
                .setNegativeButton(activity.getString(R.string.no), new ArtistAddToQueueCancelListener(this))
                .setPositiveButton(activity.getString(R.string.yes), new ArtistAddToQueueConfirmListener(this)).create();

        // The show listener is attached before show(), so it runs when the dialog first appears
        // and receives the dialog itself.
        dialog.setOnShowListener(new ArtistAddToQueueDialogColorListener(this, dialog));

        dialog.show();
    }
}
