package com.elrivel.musicplayers.gestureplayer.adapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmArtistInfo;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmCallback;
import com.elrivel.musicplayers.gestureplayer.R;

 /**
  * Sets an artist row's image from Last.fm info. If image entry 2 has an empty url it shows
  * blurback; otherwise it loads image 1 with blurback as the placeholder.
  */
 class ArtistInfoCallback implements LastFmCallback{
    final ArtistAdapter owner;
    final ArtistHolder holder;
    ArtistInfoCallback(ArtistAdapter owner,ArtistHolder holder){
        this.owner=owner;
        this.holder=holder;
    }

    @Override
    public void onInfoLoaded(LastFmArtistInfo info) {
        if(info!=null && info.images!=null) {
            if (info.images.get(2).url.equals("") || info.images.get(2).url.equals(null)) {
                holder.artistImage.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.blurback));
            } else {
                ImageLoader.getInstance().displayImage(info.images.get(1).url, holder.artistImage, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.blurback).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(400)).build());
            }
        }
    }

    @Override
    public void onFailure() {

    }
}
