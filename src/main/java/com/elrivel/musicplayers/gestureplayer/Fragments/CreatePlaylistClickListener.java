/*
 * Logs a "Playlist_Create" analytics event, then shows a PlaylistCreateDialog over the
 * PlaylistFragment's activity.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.dialogs.PlaylistCreateDialog;

class CreatePlaylistClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;

    CreatePlaylistClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The logging sits in its own try, so a failure there, such as an unset firebaseAnalytics,
        // never stops the dialog from opening.
        try {
            Bundle params = new Bundle();
            params.putLong("value", 2L);
            MainActivity.firebaseAnalytics.logEvent("Playlist_Create", params);
        } catch (Exception e) {
        }

        PlaylistCreateDialog playlistCreateDialog = new PlaylistCreateDialog(this.fragment.getActivity());
        playlistCreateDialog.show();
    }
}
