/*
 * Logs a "Swap_Sides" analytics event, then shows a SwapDialog built on MainActivity.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.dialogs.SwapDialog;

class SwapSidesClickListener implements View.OnClickListener {
    final MainActivity activity;
    SwapSidesClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Logging errors are swallowed, so the dialog opens even when analytics fails.
        try {
            Bundle bundle = new Bundle();
            bundle.putLong("value", 1);
            MainActivity.firebaseAnalytics.logEvent("Swap_Sides", bundle);
        } catch (Exception e){

        }
        (new SwapDialog(this.activity)).show();
    }
}
