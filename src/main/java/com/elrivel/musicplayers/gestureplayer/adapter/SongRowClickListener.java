package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

/**
 * Plays the tapped row of a SongListAdapter from its screen's list, the way PlayClickListener does
 * for playlist rows: shuffle off, "noti" status/seek/sno, SongService and the screen's play/pause
 * icon, then the UPDATE broadcast.
 */
class SongRowClickListener implements View.OnClickListener {
    final PlaylistViewHolder holder;
    final SongListAdapter adapter;

    SongRowClickListener(PlaylistViewHolder holder, SongListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int row = holder.getAdapterPosition();
        PlaybackState.paused = false;
        PlaybackState.position = row;
        SharedPreferences.Editor noti = adapter.context.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
        int status = adapter.preparePlayback(row, noti);
        SharedPreferences.Editor shuffle = adapter.context.getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
        shuffle.putBoolean("shuffle", false);
        shuffle.commit();
        // commit is synchronous, so SongService reads these values when it starts.
        noti.putInt("status", status);
        noti.putInt("seek", 0);
        noti.putInt("sno", row);
        noti.commit();
        adapter.context.startService(new Intent(adapter.context, SongService.class));
        adapter.playbackStarted();

        // The action starts with a space, as the receivers register it.
        Intent broad = new Intent();
        broad.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
        Bundle b = new Bundle();
        b.putInt("ii", status);
        broad.putExtras(b);
        adapter.context.sendBroadcast(broad);
    }
}
