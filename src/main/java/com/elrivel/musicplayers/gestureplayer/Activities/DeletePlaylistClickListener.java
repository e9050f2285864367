/*
 * Asks for confirmation before deleting the playlist shown in PlaylistActivity, naming it from the
 * intent extra "name". Three helpers hold a reference back to this listener: one does nothing on
 * "no", DeletePlaylistConfirmListener deletes on "yes", and DeletePlaylistDialogColorListener
 * tints both buttons.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

class DeletePlaylistClickListener implements View.OnClickListener {
    final PlaylistActivity activity;

    DeletePlaylistClickListener(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert).setTitle(this.activity.getString(R.string.alert)).setMessage("Do you really want to delete playlist " + this.activity.getIntent().getExtras().getString("name")).setNegativeButton(this.activity.getString(R.string.no), new CancelDeletePlaylistListener(this)).setPositiveButton(this.activity.getString(R.string.yes), new DeletePlaylistConfirmListener(this)).create();
        // The show listener is attached before show() because the dialog's buttons exist only once
        // it is shown, so getButton would return null any earlier.
        dialog.setOnShowListener(new DeletePlaylistDialogColorListener(this, dialog));
        dialog.show();
    }
}
