/*
 * Sets MainActivity's backPressedOnce flag back to false when run; whoever posts this runnable
 * decides when that happens.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

class ClearAnimatingFlagRunnable implements Runnable {
    final MainActivity activity;

    ClearAnimatingFlagRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
