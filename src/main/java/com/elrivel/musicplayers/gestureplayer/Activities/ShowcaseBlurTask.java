/*
 * Builds a blurred backdrop for the showcase screen in the background. It takes the static album
 * art, or the bundled blurback image when there is none, scales it so its longer side is 75 pixels
 * and blurs it with the activity's blurBitmap. On the main thread it shows the result in blurView
 * with a slow fade-in.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.elrivel.musicplayers.gestureplayer.R;

class ShowcaseBlurTask extends AsyncTask<Void,Void,Void> {
    final ShowcaseActivty activity;

    ShowcaseBlurTask(ShowcaseActivty activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        int width = 75;
        if (ShowcaseActivty.albumArt != null) {
            activity.bitmap = ShowcaseActivty.albumArt;
        } else {
            activity.bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.blurback);
        }
        // Scale down so the longer side is 75px before blurring
        float ratio = (float) activity.bitmap.getWidth() / activity.bitmap.getHeight();
        int height;
        // Landscape keeps width 75 and shrinks height, e.g. 300x200 gives ratio 1.5 and height 50;
        // portrait or square keeps height 75, e.g. 200x300 gives width 50.
        if (ratio > 1.0F) {
            height = (int) (75 / ratio);
        } else {
            width = (int) (ratio * 75);
            height = 75;
        }
        // The filter flag enables bilinear filtering for a smoother downscale.
        activity.blurredBitmap = Bitmap.createScaledBitmap(activity.bitmap, width, height, true);
        Bitmap blurred = activity.blurBitmap(activity.blurredBitmap);
        activity.blurredBitmap = blurred;
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // View changes are made here because onPostExecute runs on the main thread, unlike
        // doInBackground.
        activity.blurView.setVisibility(View.VISIBLE);
        activity.blurView.setImageBitmap(activity.blurredBitmap);
        activity.blurView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_slow));
    }
}
