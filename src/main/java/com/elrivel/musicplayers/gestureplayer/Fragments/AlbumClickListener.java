/*
 * Opens AlbumActivity for a tapped row of the AlbumFragment list and passes the album's id and
 * name as extras. Long presses do nothing.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.AlbumActivity;

class AlbumClickListener implements ItemClickListener {
    final AlbumFragment fragment;

    AlbumClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int pos) {
        Intent intent = new Intent(fragment.getActivity(), AlbumActivity.class);
        Bundle bundle = new Bundle();
        // albumIds and albumNames are parallel arrays indexed by adapter position, so pos must be
        // a valid index into both.
        bundle.putLong("id", fragment.albumIds[pos]);
        bundle.putString("name", fragment.albumNames[pos]);
        bundle.putString("status", "");
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
