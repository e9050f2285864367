/*
 * Click handler that finishes the search activity, closing the search screen and returning to the
 * activity beneath it.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SearchActivity activity;

    CloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
