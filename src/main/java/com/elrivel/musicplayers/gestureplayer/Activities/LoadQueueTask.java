/*
 * Restores the saved play queue when MainActivity starts, unless the intent carries a "swap"
 * extra. In the background it reads the notification status from the "noti" preferences. It then
 * parses the JSON stored in "playing_queue", either the folder list or the song list, into the
 * matching PlaybackState fields. On the main thread it tells the right drawer to show the folder
 * queue or the song queue.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

import java.lang.reflect.Type;

class LoadQueueTask extends AsyncTask<Void,Void,Void>
{
    final MainActivity activity;
    /**
     * Cleared in onPreExecute, which runs on the main thread before doInBackground reads it.
     */
    private  boolean shouldLoad=true;
    LoadQueueTask(MainActivity activity)
    {
        super();
        this.activity=activity;
    }
    @Override
    protected  void onPreExecute()
    {
        super.onPreExecute();
        // With "swap", nothing is read, but onPostExecute still reloads the drawer using the
        // status already in notificationStatus.
        if(activity.getIntent().hasExtra("swap"))
        {
            shouldLoad=false;
        }

    }
    @Override
    protected Void doInBackground(Void...params){
        if(shouldLoad) {

    try {


        com.google.gson.Gson gson = new com.google.gson.Gson();
        Type folderListType = new FolderListTypeToken(this).getType();
        Type songListType = new SongListTypeToken(this).getType();


        // notificationStatus is static and is read again by onPostExecute; a missing preference
        // gives 0, which restores into allSongs.
        MainActivity.notificationStatus=activity.getSharedPreferences("noti",Context.MODE_PRIVATE).getInt("status",0);

        SharedPreferences queueprefs=activity.getSharedPreferences("playing_queue",Context.MODE_PRIVATE);
        // Status 6 restores a folder queue, every other status a song queue
        if(MainActivity.notificationStatus==6)
        {
            String foldersString=queueprefs.getString("folders","");
            // A missing key returns the default, so folderQueue and folderPaths keep their earlier
            // values.
            if(!foldersString.equals("")) {
                PlaybackState.folderQueue = gson.fromJson(foldersString, folderListType);
                // folderPaths and folderQueue now refer to one list, so a change through either is
                // seen by both.
                PlaybackState.folderPaths=PlaybackState.folderQueue;
            }
        }
        else {


            String jsonqueueString=queueprefs.getString("queue","");
            if(!jsonqueueString.equals("")) {
                // queue and the matching status list become the same list object.
                PlaybackState.queue = gson.fromJson(jsonqueueString, songListType);
                // Statuses 0, 1, 4, 5 and 7 each have their own queue. Any other status, e.g. 2 or
                // 3, goes to artistSongs.
                if (MainActivity.notificationStatus == 0) {
                    PlaybackState.allSongs = PlaybackState.queue;
                }
                else if(MainActivity.notificationStatus == 1)
                {
                    PlaybackState.albumSongs = PlaybackState.queue;
                }
                else if(MainActivity.notificationStatus == 4)
                {
                    PlaybackState.genreSongs = PlaybackState.queue;
                }
                else if(MainActivity.notificationStatus == 5)
                {
                    PlaybackState.playlistSongs = PlaybackState.queue;
                }
                else if(MainActivity.notificationStatus == 7)
                {
                    PlaybackState.favoriteSongs = PlaybackState.queue;
                }
                else
                {
                    PlaybackState.artistSongs = PlaybackState.queue;
                }
            }
        }
    }
    catch (Exception e)
    {
        // A parse failure is printed and leaves any fields already assigned as they are;
        // onPostExecute still runs.
        e.printStackTrace();
    }
}
return null;
        }

@Override
protected void onPostExecute(Void result)
        {
        super.onPostExecute(result);
        // Uses the same status as doInBackground, so the drawer shows the kind of list that was
        // restored.
        if(MainActivity.notificationStatus==6)
        {
            activity.rightDrawer.loadFolderQueue();
        }
        else {
            activity.rightDrawer.loadSongQueue();
        }
        }
        }
