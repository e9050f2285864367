/*
 * On click, starts EqualizerActivity from the player fragment's activity, which must still be
 * attached because it supplies both the context and the starter.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Intent;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.EqualizerActivity;

class EqualizerClickListener implements View.OnClickListener {

    final PlayerFragment fragment;

    EqualizerClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), EqualizerActivity.class));
    }
}
