/*
 * Opens PlayGestActivity for a tapped folder row, passing the folder name, full path and the type
 * "folder"; long presses are ignored.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.PlayGestActivity;

class FolderItemListener implements ItemClickCallback {
    final FoldersFragment fragment;

    FolderItemListener(FoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
            Intent intent = new Intent(this.fragment.getActivity(), PlayGestActivity.class);
            Bundle b = new Bundle();
        // The name is the text after the last slash: "/sdcard/Music" gives index 7 and name
        // "Music"; a path with no slash gives index -1 and keeps the whole path.
        int index = this.fragment.folderPaths.get(position).lastIndexOf("/");
            b.putString("name", this.fragment.folderPaths.get(position).substring(index + 1, this.fragment.folderPaths.get(position).length()));
            b.putString("path", this.fragment.folderPaths.get(position));
            b.putString("type", "folder");
            intent.putExtras(b);
            this.fragment.startActivity(intent);
        }

        @Override
        public void onItemLongClick(View view, int position) {

    }
}
