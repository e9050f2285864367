/*
 * Click handler that does nothing; it keeps the fragment reference but never reads it.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    NoOpClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    final PlayerFragment fragment;

    @Override
    public void onClick(View view) {

    }

}
