package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

/**
 * Folder rows of FoldersFragment: folder name, path and song count. The fragment builds each row
 * as SongItem(path, path, count, 0) and handles taps with its own touch listener.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderHolder> {
    private List<SongItem> items;

    public FolderAdapter(Context context, List<SongItem> items) {
        this.items = items;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_list_folder, parent, false);
        return new FolderHolder(this, layout);
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        SongItem item = items.get(position);
        String path = item.getName();
        // The last path segment, as FolderItemListener names the folder screen.
        holder.folderName.setText(path.substring(path.lastIndexOf("/") + 1));
        holder.folderPath.setText(item.getArtist());
        holder.songCount.setText(item.getTime() + " songs");
    }

    /** Empties the fragment's list itself, since items is not a copy. */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
