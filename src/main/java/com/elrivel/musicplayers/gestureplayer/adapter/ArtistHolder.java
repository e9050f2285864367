package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Holds the name and image views of one artist_list row of ArtistAdapter (artists tab, and the
 * playlist picker of PlaylistAddDialog). Taps are handled by each screen's touch listener.
 */
public class ArtistHolder extends RecyclerView.ViewHolder {
    final ArtistAdapter adapter;
    protected TextView name;
    /** Set by ArtistInfoCallback from the Last.fm artist image. */
    ImageView artistImage;

    public ArtistHolder(ArtistAdapter parent, View itemView, Context context) {
        super(itemView);
        this.adapter = parent;
        name = (TextView) itemView.findViewById(R.id.name);
        artistImage = (ImageView) itemView.findViewById(R.id.albumbim);
    }
}
