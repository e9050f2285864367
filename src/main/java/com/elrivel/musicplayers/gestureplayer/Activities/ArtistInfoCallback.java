package com.elrivel.musicplayers.gestureplayer.Activities;

import android.util.Log;

import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmArtistInfo;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmCallback;
import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Shows the artist image and bio once the artist info arrives.
 */
class ArtistInfoCallback implements LastFmCallback {
    final ArtistActivity activity;
    ArtistInfoCallback(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoLoaded(LastFmArtistInfo info) {
        if (info == null || info.images == null)
            return;
        // Reads the third image, so the images list needs at least three entries.
        Log.d("NAME", info.images.get(2).url);
        if (info.images.get(2).url.equals("") || info.images.get(2).url.equals(null)) {
            activity.artistArt.setImageDrawable(activity.getResources().getDrawable(R.drawable.blurback));
        } else {
            g_2.a().a(info.images.get(2).url, activity.artistArt,
                    new f_2().b(true).d(true).a(R.drawable.blurback).a(true).a(new com.b.a.b.c.b(400)).a());
            // The bio is set only when an image URL is present.
            activity.details.setText(info.bio.content);
        }
    }

    @Override
    public void onFailure() {
    }
}
