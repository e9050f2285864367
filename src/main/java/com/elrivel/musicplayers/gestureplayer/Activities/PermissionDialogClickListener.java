/*
 * Asks the system for the activity's requiredPermissions when the dialog button is pressed; the
 * answer comes back to the activity tagged with its permissionRequestCode.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    PermissionDialogClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, activity.requiredPermissions, activity.permissionRequestCode);
    }
}
