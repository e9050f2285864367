/*
 * Closes PlayGestActivity when the attached view is clicked, by calling finish on the activity it
 * was given.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class PlayGestCloseListener implements View.OnClickListener {
        final PlayGestActivity activity;
    PlayGestCloseListener(PlayGestActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View view)
        {
            activity.finish();
        }
    }
