/*
 * Holds the name text and the ObliqueView that shows the cover for one AlbumListAdapter row, both
 * found once by id.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Oblique.ObliqueView;
import com.elrivel.musicplayers.gestureplayer.R;

public class ObliqueAlbumHolder extends RecyclerView.ViewHolder{
    final AlbumListAdapter adapter;
    protected LayoutInflater inflater;
    protected TextView nameView;
    ObliqueView albumImage;
    public ObliqueAlbumHolder(AlbumListAdapter parent, View itemView,Context context) {

        super(itemView);
        this.adapter = parent;
        // Reads adapter.context, so the owning adapter must already have its context set.
        this.inflater = LayoutInflater.from(adapter.context);
        nameView=(TextView)itemView.findViewById(R.id.name);
        albumImage=(ObliqueView)itemView.findViewById(R.id.albumbim);

    }
}
