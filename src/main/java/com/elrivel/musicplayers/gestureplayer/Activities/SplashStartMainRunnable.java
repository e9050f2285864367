/*
 * Opens MainActivity and finishes the splash activity; FLAG_ACTIVITY_CLEAR_TOP reuses an existing
 * MainActivity in the task by clearing the activities above it.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Intent;

class SplashStartMainRunnable implements Runnable {
    final SplashActivity activity;

    SplashStartMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
