/*
 * Holds the name text and cover image of one album row, so AlbumAdapter and AlbumCoverTask can
 * reach them without repeated lookups.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.R;

public class AlbumGridHolder extends RecyclerView.ViewHolder{
    final AlbumAdapter adapter;
    protected TextView name;
    ImageView albumImage;
    protected LayoutInflater inflater;

    public AlbumGridHolder(AlbumAdapter parent, View itemView, Context context) {

        super(itemView);
        this.adapter = parent;
        // Reads adapter.context, which AlbumAdapter's constructor sets, so the adapter must exist
        // before any holder is built.
        this.inflater = LayoutInflater.from(adapter.context);
        name=(TextView)itemView.findViewById(R.id.name);
        albumImage=(ImageView)itemView.findViewById(R.id.albumbim);


    }
}
