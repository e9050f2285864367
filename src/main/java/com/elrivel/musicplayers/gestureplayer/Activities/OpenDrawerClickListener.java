/*
 * Logs a "PlayingQ" analytics event, then opens the activity's right-hand drawer.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

class OpenDrawerClickListener implements View.OnClickListener {
    final MainActivity activity;
    OpenDrawerClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // A failed analytics call is ignored, so the drawer opens even when logging fails.
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("value", 1);
            MainActivity.firebaseAnalytics.logEvent("PlayingQ", bundle);
        } catch (Exception e){

        }
        // Gravity.RIGHT selects the drawer attached to the right edge of drawerLayout.
        this.activity.drawerLayout.openDrawer(Gravity.RIGHT);
    }
}
