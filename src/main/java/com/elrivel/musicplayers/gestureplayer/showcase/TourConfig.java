package com.elrivel.musicplayers.gestureplayer.showcase;

import android.graphics.Color;

/**
 * Style shared by tour steps: colours, text sizes (sp), touch behaviour and the delay before a
 * step appears. A TourSequence applies one config to all of its steps; TourViewBuilder keeps its
 * own.
 */
public class TourConfig {

    int buttonColor = Color.WHITE;
    boolean renderOverNavigationBar;
    int maskColor = 0xDD000000;
    int titleTextColor = Color.WHITE;
    int titleTextSize = 20;
    int contentTextColor = Color.WHITE;
    int contentTextSize = 16;
    boolean targetTouchable;
    boolean dismissOnTouch;
    long delay;

    /** Text colour of the dismiss button. */
    public void setButtonColor(int color) {
        this.buttonColor = color;
    }

    /** When false, the overlay stops above the navigation bar instead of covering it. */
    public void setRenderOverNavigationBar(boolean renderOverNavigationBar) {
        this.renderOverNavigationBar = renderOverNavigationBar;
    }

    /** Colour that dims everything except the target. */
    public void setMaskColor(int color) {
        this.maskColor = color;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    /** Title text size in sp. */
    public void setTitleTextSize(int size) {
        this.titleTextSize = size;
    }

    /** Content text size in sp. */
    public void setContentTextSize(int size) {
        this.contentTextSize = size;
    }

    public void setContentTextColor(int color) {
        this.contentTextColor = color;
    }

    /** When true, touches inside the target's circle go through to the target. */
    public void setTargetTouchable(boolean targetTouchable) {
        this.targetTouchable = targetTouchable;
    }

    /** When true, a touch anywhere on the overlay dismisses the step. */
    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    /** Milliseconds to wait before a step appears. */
    public void setDelay(long delay) {
        this.delay = delay;
    }
}
