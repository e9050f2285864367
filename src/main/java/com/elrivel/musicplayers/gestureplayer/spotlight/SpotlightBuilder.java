package com.elrivel.musicplayers.gestureplayer.spotlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fluent setup of a SpotlightView over an activity; show() adds it to the activity's decor view.
 * Durations are in milliseconds, text sizes in sp.
 */
public class SpotlightBuilder {

    private final Activity activity;
    private final SpotlightView view;

    public SpotlightBuilder(Activity activity) {
        this.activity = activity;
        this.view = new SpotlightView(activity);
    }

    /** Length of the mask's appearance (reveal or fade). */
    public SpotlightBuilder introAnimationDuration(long duration) {
        view.introDuration = duration;
        return this;
    }

    /** True: the mask appears as a circle growing from the target. False: it fades in. */
    public SpotlightBuilder enableRevealAnimation(boolean enable) {
        view.revealEnabled = enable;
        return this;
    }

    /** When true, a closing tap inside the target's circle also clicks the target. */
    public SpotlightBuilder performClick(boolean performClick) {
        view.performClick = performClick;
        return this;
    }

    /** Length of the texts' fade-in, which follows the line. */
    public SpotlightBuilder fadeInTextDuration(long duration) {
        view.textFadeDuration = duration;
        return this;
    }

    public SpotlightBuilder headingColor(int color) {
        view.heading.setTextColor(color);
        return this;
    }

    public SpotlightBuilder headingSize(int size) {
        view.heading.setTextSize(size);
        return this;
    }

    public SpotlightBuilder headingText(CharSequence text) {
        view.heading.setText(text);
        return this;
    }

    public SpotlightBuilder subHeadingColor(int color) {
        view.subHeading.setTextColor(color);
        return this;
    }

    public SpotlightBuilder subHeadingSize(int size) {
        view.subHeading.setTextSize(size);
        return this;
    }

    public SpotlightBuilder subHeadingText(CharSequence text) {
        view.subHeading.setText(text);
        return this;
    }

    public SpotlightBuilder maskColor(int color) {
        view.maskPaint.setColor(color);
        return this;
    }

    /** The view to leave clear; its position is read when the overlay is laid out. */
    public SpotlightBuilder target(View target) {
        view.target = target;
        return this;
    }

    /** Length of the line's drawing, which follows the intro. */
    public SpotlightBuilder lineAnimationDuration(long duration) {
        view.lineDuration = duration;
        return this;
    }

    public SpotlightBuilder lineColor(int color) {
        view.linePaint.setColor(color);
        return this;
    }

    /** When true, a tap anywhere closes the spotlight. */
    public SpotlightBuilder dismissOnTouch(boolean dismiss) {
        view.dismissOnTouch = dismiss;
        return this;
    }

    /** When true, the back key closes the spotlight. */
    public SpotlightBuilder dismissOnBackPress(boolean dismiss) {
        view.dismissOnBackPress = dismiss;
        return this;
    }

    /** When true, taps and back presses only close it once the texts have fully appeared. */
    public SpotlightBuilder enableDismissAfterShown(boolean enable) {
        view.dismissAfterShown = enable;
        return this;
    }

    /** Id passed to the listener on close. */
    public SpotlightBuilder usageId(String usageId) {
        view.usageId = usageId;
        return this;
    }

    public SpotlightBuilder setListener(SpotlightView.Listener listener) {
        view.listener = listener;
        return this;
    }

    public void show() {
        view.show((ViewGroup) activity.getWindow().getDecorView());
    }
}
