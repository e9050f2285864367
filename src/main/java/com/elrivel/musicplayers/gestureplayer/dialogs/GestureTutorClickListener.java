package com.elrivel.musicplayers.gestureplayer.dialogs;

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
        // Writes true under "show" in the "SHOW" preferences file (mode 0 is private). commit()
        // writes synchronously, so the flag is stored before the dialog closes.
        SharedPreferences shared_show = tutorDialog.activity.getSharedPreferences("SHOW", 0);
        SharedPreferences.Editor editor = shared_show.edit();
        editor.putBoolean("show", true);
        editor.commit();

        tutorDialog.dismiss();
    }
}
