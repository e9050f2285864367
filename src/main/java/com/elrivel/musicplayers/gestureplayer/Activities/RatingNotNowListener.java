package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

/**
 * Finishes mainActivity itself, not only the dialog, and saves no status.
 */
class RatingNotNowListener implements View.OnClickListener {
        final RatingDialog dialog;

    RatingNotNowListener(RatingDialog dialog2){
            dialog=dialog2;
        }
        @Override
        public void onClick(View view)
        {
            dialog.mainActivity.finish();
        }
    }
