/*
 * Dialog button handler that requests the splash activity's permissions with its request code; the
 * result comes back to that activity's permission-result callback under the same code.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class SplashPermissionClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashPermissionClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, activity.permissions, activity.permissionRequestCode);
    }
}
