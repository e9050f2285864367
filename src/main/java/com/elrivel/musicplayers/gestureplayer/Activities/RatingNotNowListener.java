/*
 * Finishes MainActivity when the not-now button is clicked; the dialog is not dismissed first.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class RatingNotNowListener implements View.OnClickListener {
        final RatingDialog dialog;

    RatingNotNowListener(RatingDialog dialog){
            this.dialog=dialog;
        }
        @Override
        public void onClick(View view)
        {
            dialog.mainActivity.finish();
        }
    }
