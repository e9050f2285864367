package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class PlaylistCloseListener implements View.OnClickListener {
    final PlaylistActivity activity;
    PlaylistCloseListener(PlaylistActivity activity2){
        activity=activity2;
    }
        @Override
        public void onClick(View view)
        {
            // Closes the playlist screen; nothing is saved here.
            activity.finish();
        }
    }
