/*
 * Closes PlaylistActivity when the attached view is clicked, by calling finish on the activity it
 * holds.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class PlaylistCloseListener implements View.OnClickListener {
    final PlaylistActivity activity;
    PlaylistCloseListener(PlaylistActivity activity){
        this.activity=activity;
    }
        @Override
        public void onClick(View view)
        {
            activity.finish();
        }
    }
