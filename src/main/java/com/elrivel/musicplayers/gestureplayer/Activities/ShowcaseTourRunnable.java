/*
 * Scrolls the given ScrollView and starts a five-step guided tour over MainActivity's controls
 * with one shared style, then passes step changes and completion to ShowcaseTourCallback. The
 * steps run in the order they are added: playing queue, track info, album-art drawing area,
 * gestures tab, and adding a gesture.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.widget.ScrollView;

import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.showcase.TourConfig;
import com.elrivel.musicplayers.gestureplayer.showcase.sequence.TourSequence;

class ShowcaseTourRunnable implements Runnable {
    final MainActivity activity;
    final ScrollView scrollView;
    ShowcaseTourRunnable(MainActivity activity, ScrollView scrollView){
        this.activity = activity;
        this.scrollView = scrollView;
    }
    @Override
    public void run() {
        // The target offset of 500 is in pixels and is animated rather than jumped to.
        scrollView.smoothScrollTo(0, 500);
        TourConfig style = new TourConfig();
        style.setButtonColor(activity.getResources().getColor(R.color.colorPrimary));
        style.setRenderOverNavigationBar(false);
        style.setMaskColor(activity.getResources().getColor(R.color.colorPrimary3));
        style.setTitleTextColor(activity.getResources().getColor(R.color.white));
        style.setTitleTextSize(32);
        style.setContentTextSize(16);
        style.setContentTextColor(activity.getResources().getColor(R.color.white_ggg));
        // With targets untouchable and dismiss-on-touch set, a tap anywhere closes the current
        // step instead of reaching the control beneath it.
        style.setTargetTouchable(false);
        style.setDismissOnTouch(true);
        style.setDelay(400L);

        // The third step reads MainActivity.playerFragment directly, so that fragment and its
        // album-art view must already exist when run is called.
        TourSequence.create(activity, style)
                .addStep(activity.queueLayout, "Playing Queue", "To access Playing Queue click this", "there")
                .addStep(activity.tutorialLayout, "Track info", "Swipe up to view the Track info", "four")
                .addStep(MainActivity.playerFragment.getAlbumArt(), "Draw Gestures", "You can draw your gestures here", "one")
                .addStep(activity.gesturesLayout, "Gestures", "Click this to view gestures", "two")
                .addStep(activity.tutorialLayout2, "Now let's add a gestures", "Click this to add gestures", "five")
                .setListener(new ShowcaseTourCallback(this)).start();
    }
}
