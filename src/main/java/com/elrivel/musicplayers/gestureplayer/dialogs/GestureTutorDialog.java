/*
 * Title-less dialog showing the gesture_tutor layout. Its save button runs
 * GestureTutorClickListener, which stores show = true in the SHOW preferences and dismisses the
 * dialog; activity is package-visible so that listener can reach the preferences.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.elrivel.musicplayers.gestureplayer.R;

public class GestureTutorDialog extends Dialog
{
    private Button saveButton;
    Activity activity;

    public GestureTutorDialog (Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.gesture_tutor);

        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(new GestureTutorClickListener(this));

    }
}
