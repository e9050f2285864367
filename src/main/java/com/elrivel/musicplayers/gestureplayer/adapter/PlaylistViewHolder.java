/*
 * Holds the views of one playlist row and wires its clicks. A tap on the row body starts playback
 * through PlayClickListener, and a tap on the menu button opens the popup through
 * MenuClickListener. Both listeners keep this holder and read its position at click time, so a
 * recycled holder acts on whatever row it is bound to then.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.R;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {


    protected TextView songName;
    protected TextView time;
    protected TextView artist;


    protected LayoutInflater inflater;

    // components
    private RelativeLayout mainLayout;
    private RelativeLayout contentLayout;
    private RelativeLayout subContentLayout;
    private ImageButton menuButton;
    final PlaylistAdapter adapter;
    ImageView albumArt;

    public PlaylistViewHolder(final PlaylistAdapter adapter, View itemView, Context context) {

        super(itemView);
        this.adapter = adapter;
        // The inflater is built from the adapter's context; the context parameter is not read.
        inflater = LayoutInflater.from(adapter.context);

        // init component
        songName = (TextView) itemView.findViewById(R.id.song_name);
        time = (TextView) itemView.findViewById(R.id.time);
        artist = (TextView) itemView.findViewById(R.id.artist);
        mainLayout = (RelativeLayout) itemView.findViewById(R.id.mainin);
        menuButton = (ImageButton) itemView.findViewById(R.id.menu);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.main_content);
        subContentLayout = (RelativeLayout) itemView.findViewById(R.id.sub_content);
        // albumArt is filled by the adapter's bindView through the image loader.
        albumArt = (ImageView) itemView.findViewById(R.id.album_art);
        menuButton.setOnClickListener(new MenuClickListener(this, adapter));
        mainLayout.setOnClickListener(new PlayClickListener(this, adapter));

    }


}
