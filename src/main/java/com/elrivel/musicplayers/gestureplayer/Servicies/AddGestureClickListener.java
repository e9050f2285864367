/*
 * Handles the overlay's add-gesture button. It removes the overlay window if it is still attached,
 * stops GestureService, and then opens GestureAddActivity.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.elrivel.musicplayers.gestureplayer.Activities.GestureAddActivity;

class AddGestureClickListener implements View.OnClickListener {
    final GestureService gestureService;

    AddGestureClickListener(GestureService gestureService) {
        this.gestureService = gestureService;
    }

    @Override
    public void onClick(View v) {
        // A null rootView means another teardown path already removed the window. Clearing it
        // stops removeView from being called a second time.
        if (gestureService.rootView != null) {
            ((WindowManager) gestureService.getSystemService(Context.WINDOW_SERVICE)).removeView(gestureService.overlayLayout);
            gestureService.rootView = null;
        }
        gestureService.stopService(new Intent(gestureService, GestureService.class));

        Intent intent = new Intent(gestureService, GestureAddActivity.class);
        // The activity is started from a Service context rather than an Activity, so it needs its
        // own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        gestureService.startActivity(intent);

    }
}
