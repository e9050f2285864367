package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Base of the song lists of the library screens (all songs, album, artist, folder). Rows are the
 * playlist rows (recycler_list_play, PlaylistViewHolder) with the song menu of SongMenuClickListener;
 * a tap plays the screen's list from that row through SongRowClickListener. Subclasses point
 * PlaybackState at their list in preparePlayback.
 */
abstract class SongListAdapter extends PlaylistAdapter {

    SongListAdapter(Context context, List<SongItem> entries) {
        // The songs list of PlaylistAdapter is only used by the playlist screen's drag and drop.
        super(context, entries, null);
    }

    @Override
    public PlaylistViewHolder createHolder(ViewGroup parent, int viewType) {
        PlaylistViewHolder holder = super.createHolder(parent, viewType);
        // These rows cannot be dragged; the handle is only for the playlist screen.
        holder.itemView.findViewById(R.id.reorder).setVisibility(View.GONE);
        // Replaces the playlist listeners that PlaylistViewHolder has set on the same views.
        holder.itemView.findViewById(R.id.menu).setOnClickListener(new SongMenuClickListener(holder, this));
        holder.itemView.findViewById(R.id.mainin).setOnClickListener(new SongRowClickListener(holder, this));
        return holder;
    }

    /**
     * Shows the row from the Song it carries: the screens fill the other SongItem fields
     * differently (some put the art path in the time and the song id in the album id).
     */
    @Override
    public void bindView(PlaylistViewHolder holder, int position) {
        currentEntry = entries.get(position);
        Song song = currentEntry.getSong();
        holder.songName.setText(currentEntry.getName());
        holder.artist.setText(song.getArtist());
        holder.time.setText(MusicLibrary.formatDuration(song.getDuration()));
        // As in PlaylistAdapter, a failure to load the art leaves the text rows as they are.
        try {
            ImageLoader.getInstance().displayImage("content://media/external/audio/albumart/" + song.getAlbumId(), holder.albumArt,
                    new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.blurback).resetViewBeforeLoading(true).build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Called on a row tap before SongService starts: sets the PlaybackState list this screen plays
     * from and writes the source's own "noti" values. Returns the status code for "noti" and "ii".
     */
    abstract int preparePlayback(int row, SharedPreferences.Editor noti);
}
