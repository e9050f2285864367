/*
 * Finishes MainActivity, not just the dialog, when the dismiss button is clicked.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class RatingDismissListener implements View.OnClickListener {
    final RatingDialog dialog;

    RatingDismissListener(RatingDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view)
    {
        dialog.mainActivity.finish();
    }
}
