/*
 * Runs when the tap-hint splash spotlight closes. On API 23 and later it shows PermissionDialog so
 * runtime permissions can be requested. On older versions it stores true under "time" in the
 * "time" preferences, starts MainActivity and finishes the splash screen.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.elrivel.musicplayers.gestureplayer.spotlight.SpotlightView;

class SplashIntroTapCallback implements SpotlightView.Listener {
    final SplashIntroTapRunnable runnable;

    SplashIntroTapCallback(SplashIntroTapRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClosed(String s) {
        if (Build.VERSION.SDK_INT >= 23) {
            (new PermissionDialog(runnable.activity, runnable.activity)).show();
        } else {
            SharedPreferences.Editor editor = runnable.activity.getSharedPreferences("time", Context.MODE_PRIVATE).edit();

            editor.putBoolean("time", true);
            // commit writes synchronously, so the flag is saved before the splash activity
            // finishes.
            editor.commit();
            runnable.activity.startActivity(new Intent(runnable.activity, MainActivity.class));
            runnable.activity.finish();
        }
    }
}
