package com.elrivel.musicplayers.gestureplayer.adapter;

import com.b.a.b.f_2;
import com.b.a.b.g_2;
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
                g_2.a().a(info.images.get(1).url, holder.artistImage, new f_2().b(true).d(true).a(R.drawable.blurback).a(true).a(new com.b.a.b.c.b(400)).a());
            }
        }
    }

    @Override
    public void onInfoEmpty() {

    }
}
