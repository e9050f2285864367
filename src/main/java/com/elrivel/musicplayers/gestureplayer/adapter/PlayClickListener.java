/*
 * Starts playback of the tapped playlist row. It points the shared PlaybackState at this playlist
 * and the row's position, and turns shuffle off. It also records the playlist and row in the
 * "noti" preferences, starts SongService, lets the adapter react and broadcasts an update. Both
 * preference edits use commit(), which writes synchronously, so the values are stored before
 * startService is called.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import java.util.ArrayList;

class PlayClickListener implements View.OnClickListener {
    final PlaylistViewHolder holder;
    final PlaylistAdapter adapter;

    PlayClickListener(PlaylistViewHolder holder, PlaylistAdapter adapter) {

        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PlaybackState.paused = false;
        // The row index matches the index in playlistSongs because ConfirmDeleteListener removes
        // from the rows and from that list at the same index.
        PlaybackState.position = holder.getPosition();
        // The queue becomes the same object as playlistSongs, so later queue edits change
        // that list too; the cast needs it to be an ArrayList.
        PlaybackState.queue = (ArrayList<Song>) PlaybackState.playlistSongs;
        holder.adapter.currentEntry = holder.adapter.entries.get(holder.getPosition());
        holder.adapter.playlistId = holder.adapter.currentEntry.getPlaylistId();
        holder.adapter.playlistName = holder.adapter.currentEntry.getPlaylistName();
        SharedPreferences settings = holder.adapter.context.getSharedPreferences("shuffle", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("shuffle", false);
        editor.commit();
        Intent serviceIntent = new Intent(holder.adapter.context, SongService.class);
        SharedPreferences.Editor noti = holder.adapter.context.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
        // Status 5 marks playlist playback; MenuItemClickListener branches on this key only for
        // status 6.
        noti.putInt("status", 5);
        noti.putString("name", holder.adapter.playlistName);
        noti.putInt("seek", 0);
        noti.putInt("sno", holder.getPosition());
        noti.putLong("playid", holder.adapter.playlistId);
        noti.commit();
        holder.adapter.context.startService(serviceIntent);
        holder.adapter.playbackStarted();

        Intent broad = new Intent();

        //set action to catch broadcast
        broad.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
        Bundle extras = new Bundle();
        // The extra "ii" carries the same status value, 5.
        extras.putInt("ii", 5);
        broad.putExtras(extras);
        holder.adapter.context.sendBroadcast(broad);

    }
}
