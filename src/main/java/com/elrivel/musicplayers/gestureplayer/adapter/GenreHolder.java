/*
 * A tap on a genre row loads that genre's songs into PlaybackState as the queue, starting at song
 * 0. It turns shuffle off, writes the genre to the "noti" preferences, starts SongService and
 * broadcasts an update carrying code 4. The holder reads its adapter's items and context directly,
 * so the adapter's list must still match the rows when one is tapped.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

/**
 * One genre row. A tap plays the genre from its first song (status 4), the way
 * GestureService.playGestureItem plays a genre gesture.
 */
public class GenreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final GenreAdapter adapter;
    protected TextView name;

    public GenreHolder(GenreAdapter parent, View itemView) {
        super(itemView);
        this.adapter = parent;
        name = (TextView) itemView.findViewById(R.id.songname);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.context;
        // The row's position at tap time, which follows adapter changes rather than the position
        // it was bound with.
        AlbumItem genre = adapter.items.get(getAdapterPosition());
        // GenreAdapter stores the genre id in the album-id field, so getAlbumId here is the genre
        // id.
        PlaybackState.genreSongs = MusicLibrary.getGenreSongs(context, genre.getAlbumId());
        PlaybackState.paused = false;
        PlaybackState.position = 0;
        PlaybackState.queue = PlaybackState.genreSongs;
        // Shuffle is turned off so that playback follows the genre's list order from position 0.
        SharedPreferences.Editor shuffle = context.getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
        shuffle.putBoolean("shuffle", false);
        shuffle.commit();
        // commit is synchronous, so SongService reads these values when it starts.
        SharedPreferences.Editor noti = context.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
        noti.putInt("status", 4);
        noti.putString("name", genre.getAlbumName());
        noti.putLong("genid", genre.getAlbumId());
        // seek and sno are both reset to 0, in line with PlaybackState.position 0.
        noti.putInt("seek", 0);
        noti.putInt("sno", 0);
        noti.commit();
        context.startService(new Intent(context, SongService.class));

        // The action starts with a space, as the receivers register it.
        Intent broad = new Intent();
        broad.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
        Bundle b = new Bundle();
        // "ii" carries the same code 4 that was written as the status in "noti".
        b.putInt("ii", 4);
        broad.putExtras(b);
        context.sendBroadcast(broad);
    }
}
