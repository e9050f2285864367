/*
 * Switches MainActivity to the player tab with a new PlayerFragment, then shows a one-step hint
 * pointing at that fragment's album art. The hint appears after a 400 ms delay and fades in. It
 * closes on a touch anywhere or on the target, and lets the touch through to the target. Dismissal
 * is reported to ShowcaseFinishCallback.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Fragments.PlayerFragment;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.showcase.TourViewBuilder;

class ShowcaseStartRunnable implements Runnable {

    final MainActivity activity;
    ShowcaseStartRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // This sets the same indicator state as the player tab: only imageView1 is visible.
        this.activity.imageView1.setVisibility(View.VISIBLE);
        this.activity.imageView2.setVisibility(View.GONE);
        this.activity.imageView3.setVisibility(View.GONE);
        this.activity.imageView4.setVisibility(View.GONE);
        this.activity.imageView5.setVisibility(View.GONE);
        this.activity.imageView7.setVisibility(View.GONE);
        this.activity.imageView8.setVisibility(View.GONE);
        this.activity.imageView11.setVisibility(View.GONE);
        // A fresh fragment replaces the static playerFragment, so the hint below targets the
        // album-art view of the fragment that is actually on screen.
        MainActivity.playerFragment = new PlayerFragment();
        this.activity.showFragment(MainActivity.playerFragment);
        // The commit is asynchronous: run it now, so the album art exists for the hint's target.
        this.activity.getSupportFragmentManager().executePendingTransactions();
        // Any exception while building or showing the hint is printed, and the tab switch already
        // made stays in place.
        try {
            TourViewBuilder showcaseView = new TourViewBuilder(this.activity);

            // setTargetTouchable together with setDismissOnTargetTouch lets the touch reach the
            // album art and also closes the hint on that same touch.
            showcaseView.setDelay(400L)
                    .setDismissOnTouch(true)
                    .setFadeEnabled(true)
                    .setFadeDuration(400L)
                    .setTitleTextColor(this.activity.getResources().getColor(R.color.white))
                    .setTitleTextSize(20)
                    .setTitleText((CharSequence) "Let's try!!!")
                    .setContentTextColor(this.activity.getResources().getColor(R.color.white_ggg))
                    .setContentTextSize(13)
                    .setContentText("Draw the just added here")
                    .setMaskColor(this.activity.getResources().getColor(R.color.colorPrimary3))
                    .setTarget(MainActivity.playerFragment.getAlbumArt())
                    .setAnimationDuration(400L)
                    .setButtonColor(this.activity.getResources().getColor(R.color.colorPrimary))
                    .setRenderOverNavigationBar(true)
                    .setTargetTouchable(true)
                    .setDismissOnTargetTouch(true)
                    .setId("eight")
                    .setListener(new ShowcaseFinishCallback(this)).show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
