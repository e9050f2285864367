/*
 * Keeps the song name view of one row for IndexedSongAdapter, plus an inflater built from the
 * adapter's context.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.R;

public class IndexedSongHolder extends RecyclerView.ViewHolder{
    final IndexedSongAdapter adapter;
    protected LayoutInflater inflater;
    protected TextView songName;

    public IndexedSongHolder(IndexedSongAdapter parent, View itemView, Context context) {

        super(itemView);
        this.adapter = parent;
        // Needs adapter.context, which IndexedSongAdapter's constructor sets before any holder
        // exists.
        this.inflater = LayoutInflater.from(adapter.context);

        songName=(TextView) itemView.findViewById(R.id.songname);

    }
}
