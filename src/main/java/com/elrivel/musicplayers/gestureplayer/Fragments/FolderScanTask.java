package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Groups PlaybackState.allSongs by parent directory into fragment.folderPaths and
 * fragment.songCounts, then refreshes the list on the main thread.
 */
class FolderScanTask extends AsyncTask<Void,Void,Void> {
    final FoldersFragment fragment;

    FolderScanTask(FoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return scanFolders(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onScanComplete(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Any exception ends the scan silently, including an empty song list at songs.get(0), and
     * whatever was gathered so far is still shown.
     */
    protected Void scanFolders(Void... empty) {
        try {
            ArrayList<Song> songs = PlaybackState.allSongs;
            PlaybackState.folderNames.clear();
            String root = Environment.getExternalStorageDirectory().getPath();
            PlaybackState.songPaths.clear();
            Log.d("Root", root);
            // The parent directory is everything before the last "/", so "/sdcard/Music/a.mp3"
            // gives "/sdcard/Music". A path with no "/" makes substring throw and ends the scan.
            int index = songs.get(0).getPath().lastIndexOf("/");
            String withoutLastPart = songs.get(0).getPath().substring(0, index);
            this.fragment.folderPaths.clear();
            // Hidden folders are read from preferences "val", key "key", as a JSON string array
            // parsed with Gson. It is parsed again for each song of a folder not yet listed.
            SharedPreferences sp = this.fragment.getActivity().getSharedPreferences("val", this.fragment.getActivity().MODE_PRIVATE);
            Gson gson = new Gson();
            // JSON array of folders that are left out of the list
            String hiddenFoldersJson = sp.getString("key", null);
            // When the first folder is hidden, "" takes its place at index 0 and is removed after
            // the loop.
            if (hiddenFoldersJson == null) {
                this.fragment.folderPaths.add(withoutLastPart);
            } else if (Arrays.asList(gson.fromJson(hiddenFoldersJson, String[].class)).contains(withoutLastPart)) {
                this.fragment.folderPaths.add("");
            } else {
                this.fragment.folderPaths.add(withoutLastPart);
            }
            // The count array lives on the fragment and is reused, so it is zeroed before every
            // scan.
            Arrays.fill(this.fragment.songCounts, 0);
            int i = 0;
            // Slot 0 belongs to the folder added to folderPaths above; the loop counts its songs.
            for (Song s : songs) {
                int slashIndex = s.getPath().lastIndexOf("/");
                String songFolder = s.getPath().substring(0, slashIndex);
                // A folder not yet listed takes the next counter slot i, the index it gets in
                // folderPaths. The songs of a hidden folder are skipped.
                if (!this.fragment.folderPaths.contains(songFolder)) {
                    if (hiddenFoldersJson != null && Arrays.asList(gson.fromJson(hiddenFoldersJson, String[].class)).contains(songFolder)) {
                        continue;
                    }
                    PlaybackState.songPaths.add(s.getPath());
                    i++;
                    this.fragment.songCounts[i] = this.fragment.songCounts[i] + 1;
                    this.fragment.folderPaths.add(songFolder);
                    Log.d("Path", songFolder);
                } else {
                    // For a listed folder, its count slot is found by its index in folderPaths.
                    this.fragment.songCounts[this.fragment.folderPaths.indexOf(songFolder)] = this.fragment.songCounts[this.fragment.folderPaths.indexOf(songFolder)] + 1;
                }
            }
            // remove(Object) drops only the first "" entry; the counts move down with the folders.
            if (this.fragment.folderPaths.remove("")) {
                System.arraycopy(this.fragment.songCounts, 1, this.fragment.songCounts, 0, i);
            }

            for (int k = 0; k < i; k++) {
                Log.d("SONGS", "" + this.fragment.songCounts[k]);
            }
            // PlaybackState.folderNames was cleared at the start and now gets the final folder
            // list.
            PlaybackState.folderNames.addAll(this.fragment.folderPaths);
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Runs on the main thread once scanFolders returns.
     */
    protected void onScanComplete(Void result) {
        super.onPostExecute(result);
        this.fragment.refreshFolders();
    }
}
