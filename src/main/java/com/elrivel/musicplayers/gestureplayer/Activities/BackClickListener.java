/*
 * Closes the artist screen when its back control is clicked, by finishing ArtistActivity.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final ArtistActivity activity;
    BackClickListener(ArtistActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
