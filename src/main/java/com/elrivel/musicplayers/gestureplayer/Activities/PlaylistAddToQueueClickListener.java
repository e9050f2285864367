/*
 * Asks before adding the playlist's songs to the queue. A tap builds a yes/no alert: yes goes to
 * PlaylistAddToQueueConfirmListener and no goes to NoOpDialogClickListener.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

class PlaylistAddToQueueClickListener implements View.OnClickListener {
    final PlaylistActivity activity;

    PlaylistAddToQueueClickListener(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert).setTitle(this.activity.getString(R.string.alert)).setMessage(this.activity.getString(R.string.do_you_want_to_add_to_playQalb)).setNegativeButton(this.activity.getString(R.string.no), new NoOpDialogClickListener(this)).setPositiveButton(this.activity.getString(R.string.yes), new PlaylistAddToQueueConfirmListener(this)).create();
        // AlertDialog buttons can be fetched only once the dialog is shown, so their colours are
        // set from the show listener.
        dialog.setOnShowListener(new PlaylistAddToQueueDialogColorListener(this, dialog));
        dialog.show();
    }
}
