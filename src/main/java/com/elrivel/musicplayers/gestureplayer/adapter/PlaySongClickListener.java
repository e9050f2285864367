/*
 * Starts playback of the tapped queue row. It records the row position in PlaybackState, copies
 * the current queue into the list for the adapter's source type, and saves the source name, seek 0
 * and row number to the "noti" preferences. It then starts SongService and sends an update
 * broadcast carrying a code for the source.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class PlaySongClickListener implements View.OnClickListener{
    final QueueViewHolder parent;
    final QueueAdapter adapter;
    PlaySongClickListener(QueueViewHolder parent, QueueAdapter adapter) {
        this.parent = parent;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // Source type code sent with the update broadcast
        int sourceCode=0;
        PlaybackState.paused =false;
        PlaybackState.position =parent.getPosition();
        SharedPreferences.Editor noti = parent.adapter.context.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
        // A failure here, such as a null sourceType making equals throw, is swallowed; the service
        // still starts and the broadcast still goes out with the code set so far.
        try {
            // Codes are albumb 1, artist 2, genre 4, playlist 5 and folder 6; fav and any other
            // type leave 0. Fav copies nothing, and any unlisted type copies the queue into
            // allSongs.
            if (parent.adapter.sourceType.equals("albumb")) {
                PlaybackState.albumSongs = PlaybackState.queue;
                sourceCode=1;

            } else if (parent.adapter.sourceType.equals("playlist")) {
                PlaybackState.playlistSongs = PlaybackState.queue;
                sourceCode = 5;
            } else if (parent.adapter.sourceType.equals("artist")) {
                PlaybackState.artistSongs = PlaybackState.queue;
                sourceCode= 2;
            } else if (parent.adapter.sourceType.equals("genre")) {
                PlaybackState.genreSongs = PlaybackState.queue;
                sourceCode= 4;
            } else if (parent.adapter.sourceType.equals("folder")) {
                // Folder sources copy folderQueue, not queue.
                PlaybackState.folderPaths = PlaybackState.folderQueue;
                noti.putInt("position_folder", parent.getPosition());
                sourceCode = 6;
            }else if (parent.adapter.sourceType.equals("fav")) {

            } else {
                PlaybackState.allSongs = PlaybackState.queue;
            }
        }
        catch(Exception e){

        }
        Intent intent = new Intent(parent.adapter.context, SongService.class);
        noti.putString("name",parent.adapter.sourceName);
        noti.putInt("seek",0);
        noti.putInt("sno",parent.getPosition());
        // commit writes synchronously, so the preferences, including position_folder for folders,
        // are stored before startService is called.
        noti.commit();
        parent.adapter.context.startService(intent);
        Intent broad = new Intent();
        broad.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
        Bundle extras = new Bundle();
        extras.putInt("ii",sourceCode);
        broad.putExtras(extras);
        parent.adapter.context.sendBroadcast(broad);

    }

}
