package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

/**
 * Playlist rows of PlaylistFragment (AlbumItem: name as album name, playlist id as album id); a
 * tapped row opens the playlist (PlaylistRowHolder).
 */
public class PlaylistListAdapter extends RecyclerView.Adapter<PlaylistRowHolder> {
    List<AlbumItem> items;
    Context context;

    public PlaylistListAdapter(Context context, List<AlbumItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public PlaylistRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_list_search, parent, false);
        return new PlaylistRowHolder(this, layout);
    }

    @Override
    public void onBindViewHolder(PlaylistRowHolder holder, int position) {
        holder.name.setText(items.get(position).getAlbumName());
    }

    /** Empties the fragment's shared list itself, since items is not a copy. */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
