/*
 * Handles the overlay's close button: it detaches the overlay window if it is still attached, then
 * stops GestureService.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

class CloseClickListener implements View.OnClickListener {
    final GestureService gestureService;

    CloseClickListener(GestureService gestureService) {
        this.gestureService = gestureService;
    }

    @Override
    public void onClick(View v) {

        // Uses the same null-check-then-clear rule on rootView as the other teardown paths, so the
        // window is removed at most once.
        if (gestureService.rootView != null) {
            ((WindowManager) gestureService.getSystemService(Context.WINDOW_SERVICE)).removeView(gestureService.overlayLayout);
            gestureService.rootView = null;
        }
        gestureService.stopService(new Intent(gestureService, GestureService.class));

    }
}
