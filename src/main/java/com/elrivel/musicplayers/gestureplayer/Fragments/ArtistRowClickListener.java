package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.ArtistActivity;

/**
 * Opens ArtistActivity for the tapped artist row of ArtistFragment, with the artist under "name".
 * Long clicks do nothing.
 */
class ArtistRowClickListener implements ItemClickListener {
    final ArtistFragment fragment;

    ArtistRowClickListener(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int pos) {
        Intent intent = new Intent(fragment.getActivity(), ArtistActivity.class);
        Bundle bundle = new Bundle();
        // pos indexes artistNames, which loadArtists fills in the same order as the rows.
        bundle.putString("name", fragment.artistNames[pos]);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
