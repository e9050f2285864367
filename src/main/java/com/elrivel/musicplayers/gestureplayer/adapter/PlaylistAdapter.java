/*
 * RecyclerView adapter for the songs of one playlist. Each row shows a SongItem from entries, and
 * the row listeners read the song from that entry. currentEntry, currentSong, playlistId and
 * playlistName are shared scratch fields: the tap listeners write them, binding also rewrites
 * currentEntry, and the menu and delete handlers read them back, so they describe the last row
 * touched. The adapter can also make a song the ringtone through MediaStore and remove a song from
 * a MediaStore playlist.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.SectionIndexable;
import com.elrivel.musicplayers.gestureplayer.R;

import java.io.File;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter implements SectionIndexable {
    /**
     * Row data indexed by adapter position; removals keep it aligned with
     * PlaybackState.playlistSongs at the same index.
     */
    List<SongItem> entries;
    Context context;
    /**
     * Used only by getSong, insertSong and removeSong; the row listeners take songs from the
     * entries instead.
     */
    List<Song> songs;
    private int selectedPosition = 0;
    private int lastPosition = 0;
    private int position;
    private boolean enabled = true;
    SongItem currentEntry;
    Song currentSong;
    String playlistName;
    long playlistId;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((PlaylistViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PlaylistAdapter(Context context, List<SongItem> entries, List<Song> songs) {
        this.entries = entries;
        this.context = context;
        this.songs = songs;
    }

    public PlaylistViewHolder createHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_list_play, null);
        PlaylistViewHolder viewHolder = new PlaylistViewHolder(this, convertView, context);
        currentEntry = entries.get(viewType);
        return viewHolder;
    }

    public Song getSong(int i) {
        return songs.get(i);
    }

    public void insertSong(int position, Song song) {
        songs.add(position, song);
    }

    public void removeSong(int position) {
        songs.remove(position);
    }


    public void bindView(PlaylistViewHolder holder, int position) {
        holder.itemView.setSelected(selectedPosition == position);
        this.position = position;
        // Overwrites the shared currentEntry, so after any bind it points at the last bound row,
        // not at the tapped one.
        currentEntry = entries.get(position);
        holder.songName.setText(currentEntry.getName());
        holder.time.setText(currentEntry.getTime());
        holder.artist.setText(currentEntry.getArtist());
        try {
            // Loads art from the MediaStore album-art URI for the entry's album id, cached in
            // memory with a placeholder while loading; a loader exception is ignored and the row
            // keeps its text.
            ImageLoader.getInstance().displayImage("content://media/external/audio/albumart/" + currentEntry.getAlbumId(), holder.albumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.blurback).resetViewBeforeLoading(true).build());
        } catch (Exception ignored) {
        }
        lastPosition = position;
    }

    /**
     * Empties entries only; songs and the PlaybackState lists keep their items.
     */
    public void clearSongs() {
        entries.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns whether the app may write system settings. From Android M on, with that permission
     * it inserts a MediaStore row flagged as ringtone and makes it the default ringtone. Without
     * the permission it opens the write-settings screen and returns false. Below M nothing is
     * changed and true is returned.
     */
    boolean setAsRingtone(SongItem songItem, Song song) {
        boolean applied = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applied = Settings.System.canWrite(context);
            if (applied) {
                String storagePath = Environment.getExternalStorageDirectory().getPath() + "/media/audio/ringtones/";

                File songFile = new File(song.getPath());


                Log.d("PATH", song.toString());

                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, songFile.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, song.toString());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                values.put(MediaStore.Audio.AudioColumns.ARTIST, song.getArtist());
                values.put(MediaStore.Audio.AudioColumns.DURATION, 230);
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
                values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

                //Insert it into the database
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(songFile.getPath());
                Uri newUri = context.getContentResolver().insert(

                        uri, values
                );


                // Any Throwable from setting the default gives the failure toast and a stack trace
                // instead of a crash.
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(
                            context,
                            RingtoneManager.TYPE_RINGTONE,
                            newUri
                    );
                    Toast.makeText(context, "Ringtone set to " + songItem.getName(), Toast.LENGTH_LONG).show();
                } catch (Throwable t) {
                    Toast.makeText(context, "Unable to set this track as ringtone", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                }
            } else {
                openWriteSettings();
            }
        }
        return applied;
    }

    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI opens the write-settings page for this app.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public static void removeFromPlaylist(Context context, long songId, long playlistId) {
        try {
            // Deletes every member row whose audio id matches, so a song listed twice loses both
            // entries; any exception is only logged.
            Uri contentUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
            String whereClause = MediaStore.Audio.Playlists.Members.AUDIO_ID + "=?";
            String[] whereArgs = new String[]{String.valueOf(songId)};
            int delete = context.getContentResolver().delete(contentUri, whereClause, whereArgs);
            Log.d("abcd", "" + delete);
        } catch (Exception e) {
            Log.d("sadasd", "" + e);
        }
    }

    @Override
    public int getItemCount() {
        // A null entries list shows zero rows.
        return entries != null ? entries.size() : 0;
    }

    @Override
    public String getSectionText(int position) {
        // The label is the first character of the row name, and an empty name throws
        // StringIndexOutOfBoundsException; the call also overwrites currentEntry.
        currentEntry = entries.get(position);
        return String.valueOf(currentEntry.getName().charAt(0));
    }

    /** Called on a row tap once SongService has started, so the screen can show its pause icon. */
    void playbackStarted() {
    }
}
