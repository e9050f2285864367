package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

/**
 * Starts playback of the tapped row: copies the shown list into the slot for its source, saves the
 * start point, starts SongService and broadcasts an update.
 */
class PlaySongClickListener implements View.OnClickListener{
    final QueueViewHolder parent;
    final QueueAdapter item;
    PlaySongClickListener(QueueViewHolder parent, QueueAdapter item) {
        this.parent = parent;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        // Source type code sent with the update broadcast
        int ii=0;
        PlaybackState.paused =false;
        PlaybackState.position =parent.getPosition();
        SharedPreferences Pr = parent.adapter.context.getSharedPreferences("noti", parent.adapter.context.MODE_PRIVATE);
        SharedPreferences.Editor wr = Pr.edit();
        try {
            // The source type picks which list slot gets the songs and the code ii sent in the
            // broadcast. "fav" copies nothing and sends 0. Any other type fills allSongs and also
            // sends 0.
            if (parent.adapter.sourceType.equals("albumb")) {
                PlaybackState.albumSongs = PlaybackState.queue;
                ii=1;

            } else if (parent.adapter.sourceType.equals("playlist")) {
                PlaybackState.playlistSongs = PlaybackState.queue;
                ii = 5;
            } else if (parent.adapter.sourceType.equals("artist")) {
                PlaybackState.artistSongs = PlaybackState.queue;
                ii= 2;
            } else if (parent.adapter.sourceType.equals("genre")) {
                PlaybackState.genreSongs = PlaybackState.queue;
                ii= 4;
            } else if (parent.adapter.sourceType.equals("folder")) {
                // Folder sources copy folderQueue, not queue.
                PlaybackState.folderPaths = PlaybackState.folderQueue;
                wr.putInt("position_folder", parent.getPosition());
                ii = 6;
            }else if (parent.adapter.sourceType.equals("fav")) {

            } else {
                PlaybackState.allSongs = PlaybackState.queue;
            }
        }
        catch(Exception e){

        }
        Intent intent = new Intent(parent.adapter.context, SongService.class);
        wr.putString("name",parent.adapter.sourceName);
        wr.putInt("seek",0);
        wr.putInt("sno",parent.getPosition());
        // commit writes synchronously, so the name, seek 0 and row position are stored before
        // startService is called.
        wr.commit();
        parent.adapter.context.startService(intent);
        Intent intent2 = new Intent();
        intent2.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
        Bundle bundle1 = new Bundle();
        bundle1.putInt("ii",ii);
        intent2.putExtras(bundle1);
        parent.adapter.context.sendBroadcast(intent2);

    }

}
