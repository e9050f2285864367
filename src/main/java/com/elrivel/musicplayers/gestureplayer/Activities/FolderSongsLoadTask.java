/*
 * Collects, on a background thread, the songs whose containing directory equals the intent's
 * "path" extra. It fills PlaybackState's folder lists and the activity's songs and songNames. Back
 * on the main thread it refreshes the activity and saves the folder's song paths as JSON in the
 * "folder" preferences. The full library is loaded into PlaybackState.allSongs only while that
 * list is empty and is reused by later runs.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class FolderSongsLoadTask extends AsyncTask<Void,Void,Void> {
    final PlayGestActivity activity;
   FolderSongsLoadTask(PlayGestActivity activity){
       super();
       this.activity=activity;
   }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
    @Override
    protected Void doInBackground(Void... arg0) {

        // The library is queried only when allSongs is empty; a device with no songs is queried
        // again on every run.
        if (PlaybackState.allSongs.size()==0){
            PlaybackState.allSongs=MusicLibrary.getAllSongs(activity);
        }
        ArrayList<Song> songs= PlaybackState.allSongs;
        // Each run lists one folder, so all its lists start empty.
        PlaybackState.folderList.clear();
        PlaybackState.folderSongs.clear();
        // These activity lists are filled off the main thread and handed over only through
        // reloadFolderSongs in onPostExecute.
        activity.songs.clear();
        activity.songNames.clear();
        Set<String> folderset=new HashSet<String>();
        String path= Environment.getExternalStorageDirectory().getPath();
        PlaybackState.folderSongPaths.clear();
       Log.d("Path in",activity.getIntent().getExtras().getString("path"));
        for(Song s:songs)
        {
            // The folder is everything before the last slash, e.g. /sdcard/Music/a.mp3 gives
            // /sdcard/Music. It must equal the extra exactly, so songs in subfolders and an extra
            // with a trailing slash match nothing. A path with no slash makes lastIndexOf return
            // -1, and substring then throws.
            int lastSlash=s.getPath().lastIndexOf("/");
            String filePath=s.getPath().substring(0,lastSlash);
            if (filePath.equals(activity.getIntent().getExtras().getString("path")))
            {
                PlaybackState.folderSongPaths.add(s.getPath());
                activity.songs.add(s);
                PlaybackState.folderSongs.add(s);
                activity.songNames.add(s.getTitle());

            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.reloadFolderSongs();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // folderSongPaths is written as a JSON array of strings and committed synchronously on the
        // main thread.
        String json = gson.toJson(PlaybackState.folderSongPaths);
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(
                "folder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("folder", json);
        editor.commit();

    }

}
