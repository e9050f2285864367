/*
 * Save handler for PlaylistCreateDialog that tries to create a playlist from the typed name. On
 * success it refreshes the main library, reports it and closes the dialog; on -1 it shows an error
 * and keeps the dialog open so the name can be changed.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.view.View;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;

class PlaylistCreateClickListener implements View.OnClickListener
{

    final PlaylistCreateDialog dialog;

    PlaylistCreateClickListener(PlaylistCreateDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(PlaylistCreateDialog.createPlaylist(dialog.activity, dialog.nameEdit.getText().toString()) != -1)
        {
            MainActivity.refreshLibrary();
            Toast.makeText(dialog.activity,"Playlist " + dialog.nameEdit.getText().toString() + " created successfully", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
        else
        {
            Toast.makeText(dialog.activity,"Unable to create the playlist " + dialog.nameEdit.getText().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
