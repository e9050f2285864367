package com.elrivel.musicplayers.gestureplayer.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Activities.PlayGestActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

/**
 * Song rows of PlayGestActivity opened on a playlist ("Recently Added", "Most Played"): the
 * playlist rows of PlaylistAdapter, whose tap (PlayClickListener) plays the playlist from the row
 * with the playlist name and id each SongItem carries, and shows the screen's pause icon. The
 * menu has no "remove from playlist", since these lists are not MediaStore playlists.
 */
public class PlaylistSongAdapter extends PlaylistAdapter {

    public PlaylistSongAdapter(PlayGestActivity activity, List<SongItem> songs) {
        // The songs list of PlaylistAdapter is only used by the playlist screen's drag and drop.
        super(activity, songs, null);
    }

    @Override
    public PlaylistViewHolder createHolder(ViewGroup parent, int viewType) {
        PlaylistViewHolder holder = super.createHolder(parent, viewType);
        // These rows cannot be dragged; the handle is only for the playlist screen.
        holder.itemView.findViewById(R.id.reorder).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.menu).setOnClickListener(new SongMenuClickListener(holder, this));
        return holder;
    }

    @Override
    void playbackStarted() {
        ((PlayGestActivity) context).updatePlayPauseIcon();
    }
}
