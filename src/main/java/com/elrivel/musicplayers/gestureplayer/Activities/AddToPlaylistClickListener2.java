package com.elrivel.musicplayers.gestureplayer.Activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

class AddToPlaylistClickListener2 implements View.OnClickListener {
    final PlaylistActivity activity;

    AddToPlaylistClickListener2(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert).setTitle(this.activity.getString(R.string.alert)).setMessage(this.activity.getString(R.string.do_you_want_to_add_to_playQalb)).setNegativeButton(this.activity.getString(R.string.no), new NoOpDialogClickListener(this)).setPositiveButton(this.activity.getString(R.string.yes), new AddToPlaylistConfirmListener(this)).create();
        dialog.setOnShowListener(new AddToPlaylistDialogColorListener(this, dialog));
        dialog.show();
    }
}
