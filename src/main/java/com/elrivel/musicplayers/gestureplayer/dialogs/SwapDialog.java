/*
 * Title-less dialog showing the dialog_swap layout. Its save button runs SwapClickListener, which
 * flips the stored side and restarts the activity; activity is package-visible so that listener
 * can read preferences and restart it.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.elrivel.musicplayers.gestureplayer.R;

public class SwapDialog extends Dialog {

    Activity activity;
    private Button saveButton;

    public SwapDialog(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_swap);

        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(new SwapClickListener(this));

    }
}
