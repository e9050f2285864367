/*
 * On click, opens EditAct with the current song's album id, title, album, artist, song id and path
 * as extras. Any exception, including a null current song, is only printed, and no screen opens.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.EditAct;

class EditSongClickListener implements View.OnClickListener {

    final PlayerFragment fragment;

    EditSongClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(fragment.getActivity(), EditAct.class);
            Bundle bundle = new Bundle();

            bundle.putLong("album_id", fragment.currentSong.getAlbumId());
            // Concatenating with "" turns a null album or artist into the text "null" rather than
            // a null extra.
            bundle.putString("name", fragment.currentSong.toString() + "");
            bundle.putString("album", "" + fragment.currentSong.getAlbum());
            bundle.putString("artist", "" + fragment.currentSong.getArtist());
            bundle.putLong("songId", fragment.currentSong.getId());
            bundle.putString("path", fragment.currentSong.getPath());
            intent.putExtras(bundle);
            fragment.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
