/*
 * Receives artist info and shows it on the artist screen. It uses the image at index 2 of
 * info.images for artistArt, falling back to the blurback drawable when that url is null or empty.
 * It then puts info.bio.content into details. A null info or a null image list returns early with
 * nothing changed, and onFailure does nothing.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmArtistInfo;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmCallback;
import com.elrivel.musicplayers.gestureplayer.R;

class ArtistInfoCallback implements LastFmCallback {
    final ArtistActivity activity;
    ArtistInfoCallback(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoLoaded(LastFmArtistInfo info) {
        if (info == null || info.images == null)
            return;
        Log.d("NAME", String.valueOf(info.images.get(2).url));
        if (info.images.get(2).url == null || info.images.get(2).url.equals("")) {
            activity.artistArt.setImageDrawable(activity.getResources().getDrawable(R.drawable.blurback));
        } else {
            // The image is cached in memory and on disk. blurback shows while it loads, the view
            // is cleared first, and the image fades in over 400 ms.
            ImageLoader.getInstance().displayImage(info.images.get(2).url, activity.artistArt,
                    new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.blurback).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(400)).build());
        }
        // The bio is set in both image branches but never after the early return.
        activity.details.setText(info.bio.content);
    }

    @Override
    public void onFailure() {
    }
}
