/*
 * Opens ArtistActivity for PlayerFragment's current song and passes the song's artist name under
 * the "name" extra.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.ArtistActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;

class ArtistClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    ArtistClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            Song currentSong = fragment.currentSong;
            // With no current song the click does nothing. Any exception, such as getActivity()
            // returning null after the fragment detaches, is swallowed, so the tap is ignored.
            if (currentSong != null) {
                Intent intent = new Intent(fragment.getActivity(), ArtistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", fragment.currentSong.getArtist());
                intent.putExtras(bundle);
                fragment.getActivity().startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
