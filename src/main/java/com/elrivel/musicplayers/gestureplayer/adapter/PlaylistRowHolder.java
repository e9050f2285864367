package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Activities.PlayGestActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.PlaylistActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.R;

/**
 * One playlist row. A tap opens the playlist: the fixed lists "Recently Added" (-1) and "Most
 * Played" (-2) in PlayGestActivity (type "playlist"), MediaStore playlists in PlaylistActivity.
 */
public class PlaylistRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final PlaylistListAdapter adapter;
    protected TextView name;

    public PlaylistRowHolder(PlaylistListAdapter parent, View itemView) {
        super(itemView);
        this.adapter = parent;
        name = (TextView) itemView.findViewById(R.id.songname);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AlbumItem playlist = adapter.items.get(getAdapterPosition());
        // The row's own context is the screen showing it; the adapter may have been built with
        // the PlaylistActivity that deleted a playlist (DeletePlaylistConfirmListener).
        Context context = v.getContext();
        Intent intent;
        Bundle b = new Bundle();
        // Only the fixed lists have negative ids; MediaStore ids are positive.
        if (playlist.getAlbumId() < 0) {
            intent = new Intent(context, PlayGestActivity.class);
            b.putString("type", "playlist");
        } else {
            intent = new Intent(context, PlaylistActivity.class);
        }
        b.putString("name", playlist.getAlbumName());
        b.putLong("id", playlist.getAlbumId());
        intent.putExtras(b);
        context.startActivity(intent);
    }
}
