/*
 * On click, opens AlbumActivity for the current song's album, passing its album id, its album name
 * and an empty status. If no song is current, nothing happens. Exceptions are printed rather than
 * thrown.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.AlbumActivity;

class OpenAlbumClickListener implements View.OnClickListener {

    final PlayerFragment fragment;

    OpenAlbumClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            if (fragment.currentSong != null) {
                Intent intent = new Intent(fragment.getActivity(), AlbumActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("id", fragment.currentSong.getAlbumId());
                bundle.putString("name", fragment.currentSong.getAlbum());
                bundle.putString("status", "");

                intent.putExtras(bundle);
                fragment.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
