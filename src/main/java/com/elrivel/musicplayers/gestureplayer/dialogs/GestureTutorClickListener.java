package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class GestureTutorClickListener implements View.OnClickListener
{

    final GestureTutorDialog tutorDialog;

    GestureTutorClickListener(GestureTutorDialog dialog)
    {
        this.tutorDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Writes true under "show" in the private "SHOW" preferences file. commit()
        // writes synchronously, so the flag is stored before the dialog closes.
        SharedPreferences.Editor editor = tutorDialog.activity.getSharedPreferences("SHOW", Context.MODE_PRIVATE).edit();
        editor.putBoolean("show", true);
        editor.commit();

        tutorDialog.dismiss();
    }
}
