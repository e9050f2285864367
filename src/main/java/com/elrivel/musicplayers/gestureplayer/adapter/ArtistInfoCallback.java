package com.elrivel.musicplayers.gestureplayer.adapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmArtistInfo;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmCallback;
import com.elrivel.musicplayers.gestureplayer.R;

 /**
  * Sets an artist row's image from Last.fm info. If image entry 2 has no url it shows
  * blurback; otherwise it loads image 1 with blurback as the placeholder.
  */
 class ArtistInfoCallback implements LastFmCallback{
    final ArtistAdapter owner;
    final ArtistHolder holder;
    final String artistName;
    ArtistInfoCallback(ArtistAdapter owner,ArtistHolder holder,String artistName){
        this.owner=owner;
        this.holder=holder;
        this.artistName=artistName;
    }

    @Override
    public void onInfoLoaded(LastFmArtistInfo info) {
        // A holder bound to another artist since the request leaves the reply unused.
        if(info!=null && info.images!=null && holder.name.getText().toString().equals(artistName)) {
            if (info.images.get(2).url == null || info.images.get(2).url.equals("")) {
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
