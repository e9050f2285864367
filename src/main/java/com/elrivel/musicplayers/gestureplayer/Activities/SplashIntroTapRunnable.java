/*
 * Shows the splash intro spotlight over the logo with a subheading that adds a tap-to-start hint;
 * its close is handled by SplashIntroTapCallback. If building or showing the spotlight throws, the
 * catch block runs the same follow-up directly: the permission dialog on API 23 and later,
 * otherwise the saved "time" flag and MainActivity.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.spotlight.SpotlightBuilder;

class SplashIntroTapRunnable implements Runnable {
    final SplashActivity activity;

    SplashIntroTapRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Uses usageId "one", the same id SplashIntroRunnable uses; the only other differences
            // are the subheading text and the callback.
            new SpotlightBuilder(activity).introAnimationDuration(400L).enableRevealAnimation(true).performClick(true).fadeInTextDuration(400L)
                    .headingColor(activity.getResources().getColor(R.color.white)).headingSize(20).headingText((CharSequence) "Gesture Music Player")
                    .subHeadingColor(activity.getResources().getColor(R.color.white_ggg)).subHeadingSize(13)
                    .subHeadingText("A Unique Music Player\n(Tap anywhere to get started)")
                    .maskColor(activity.getResources().getColor(R.color.colorPrimary3)).target(activity.logoView).lineAnimationDuration(400L)
                    .lineColor(activity.getResources().getColor(R.color.colorPrimary)).dismissOnTouch(true).dismissOnBackPress(true).enableDismissAfterShown(true).usageId("one").setListener(new SplashIntroTapCallback(this))
                    .show();
        } catch (Exception e) {
            // Repeats SplashIntroTapCallback's branch, so a failure still moves on to the
            // permission dialog or to MainActivity.
            if (Build.VERSION.SDK_INT >= 23) {
                new PermissionDialog(activity, activity).show();
            } else {
                SharedPreferences.Editor editor = activity.getSharedPreferences("time", Context.MODE_PRIVATE).edit();
                editor.putBoolean("time", true);
                editor.commit();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }
}
