/*
 * Save-button handler for PermissionDialog that requests the splash activity's permissions with
 * its request code on API 23 and later, then dismisses the dialog.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class PermissionDialogSaveClickListener implements View.OnClickListener {
    final PermissionDialog dialog;

    PermissionDialogSaveClickListener(PermissionDialog permissiondialog) {
        dialog = permissiondialog;
    }

    @Override
    public void onClick(View v) {
        // Runtime permission requests exist only from API 23, so on older versions only the
        // dismiss runs.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(dialog.splashActivity, dialog.splashActivity.permissions, dialog.splashActivity.permissionRequestCode);
        }
        dialog.dismiss();
    }
}
