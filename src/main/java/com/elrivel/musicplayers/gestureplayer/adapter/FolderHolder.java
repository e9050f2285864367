/*
 * Looks up the folder name, path and song-count views once per row, so that FolderAdapter can fill
 * them on each bind without searching again.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Holds the three text views of one recycler_list_folder row of FolderAdapter.
 */
public class FolderHolder extends RecyclerView.ViewHolder {
    final FolderAdapter adapter;
    protected TextView folderName;
    protected TextView folderPath;
    protected TextView songCount;

    public FolderHolder(FolderAdapter parent, View itemView) {
        super(itemView);
        this.adapter = parent;
        // The ids come from recycler_list_folder, which FolderAdapter inflates for this holder.
        folderName = (TextView) itemView.findViewById(R.id.folder_name);
        folderPath = (TextView) itemView.findViewById(R.id.folder_path);
        songCount = (TextView) itemView.findViewById(R.id.folder_count);
    }
}
