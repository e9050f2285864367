/*
 * Serves as the outer container of GestureService's overlay window. It intercepts the back key so
 * that pressing back removes the overlay and stops the service; all other keys pass through
 * unchanged.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

class BackKeyLayout extends RelativeLayout {

    final GestureService gestureService;

    BackKeyLayout(GestureService gestureService, Context context) {
        super(context);
        this.gestureService = gestureService;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acting only on ACTION_DOWN means one press runs the teardown once, not once for the down
        // event and again for the up event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (gestureService.rootView != null) {
                ((WindowManager) gestureService.getSystemService(Context.WINDOW_SERVICE)).removeView(gestureService.overlayLayout);
                gestureService.rootView = null;
            }
            gestureService.stopService(new Intent(gestureService, GestureService.class));

            // Returning true consumes the key, so no other handler sees this back press.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
