/*
 * Title-less dialog that shows the permission layout and wires its save button to
 * PermissionDialogSaveClickListener, which requests the splash activity's permissions. The splash
 * activity is stored apart from the Activity used as the dialog's context because the listener
 * reads the permission list and request code from it.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.elrivel.musicplayers.gestureplayer.R;

public class PermissionDialog extends Dialog {

    private Button saveButton;
    final SplashActivity splashActivity;
    private Activity activity;

    public PermissionDialog(SplashActivity splashActivity, Activity activity) {
        super(activity);
        this.splashActivity = splashActivity;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; Android throws if a window
        // feature is requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        saveButton = (Button)findViewById(R.id.save);
        saveButton.setOnClickListener(new PermissionDialogSaveClickListener(this));
    }

}
