package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

/**
 * Same effect as RatingNotNowListener: mainActivity finishes and no status is saved.
 */
class RatingDismissListener implements View.OnClickListener {
    final RatingDialog dialog;

    RatingDismissListener(RatingDialog dialog2){
        dialog=dialog2;
    }
    @Override
    public void onClick(View view)
    {
        dialog.mainActivity.finish();
    }
}
