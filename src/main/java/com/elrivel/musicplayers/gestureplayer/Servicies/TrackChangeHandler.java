/*
 * Moves playback to a new track. It stores PlaybackState.position under "sno", announces the
 * position change, looks up the Song for that position, shows the notification, starts the song
 * through playSong and broadcasts an UPDATE. Callers set PlaybackState.position before posting the
 * message, and this handler never changes it. Song lists are shared statics in PlaybackState, most
 * of them loaded only when empty, using keys from the "noti" preferences. service.currentSong is
 * replaced on every call.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.database.FavoriteLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Runs on the service's Handler when the track changes. It resolves the song at
 * PlaybackState.position from the list for the current source, plays it, then broadcasts UI
 * refreshes.
 */
class TrackChangeHandler implements Handler.Callback {

    final SongService service;

    TrackChangeHandler(SongService songService) {
        this.service = songService;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The index is committed first, so it is stored even if the lookup below throws.
        SharedPreferences.Editor editor = this.service.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
        editor.putInt("sno", PlaybackState.position);
        editor.commit();
        // These preferences supply the album name, artist name, playlist id and genre id used to
        // reload lists; keys that are absent fall back to the defaults passed below.
        SharedPreferences sharedPreferences = this.service.getSharedPreferences("noti", Context.MODE_PRIVATE);
        // This broadcast is sent on every call, before the song is resolved, and its "ii" is
        // always 1.
        Intent positionIntent = new Intent();
        positionIntent.setAction("com.elrivel.musicplayers.gestureplayer.UPDATE_POSITION");
        Bundle bundle = new Bundle();
        bundle.putInt("ii", 1);
        positionIntent.putExtras(bundle);
        this.service.sendBroadcast(positionIntent);
        // Pick the next song from the list that matches the current playback source
        if (this.service.shuffle) {
            // Source lists are cached in PlaybackState and reloaded only when empty, so a
            // non-empty list from an earlier source is reused as is. position must be below
            // the list's size, or get() throws outside the try block.
            if (PlaybackState.shuffleQueue.size() == 0) {
                // Collections.shuffle reorders this freshly loaded list in place.
                ArrayList<Song> songList = MusicLibrary.getAllSongs(this.service);
                // A Random seeded with shuffleSeed gives the same order for the same library, so a
                // rebuilt list keeps position on the same song.
                Collections.shuffle(songList, new Random(this.service.shuffleSeed));
                PlaybackState.shuffleQueue = songList;
            }
            this.service.currentSong = PlaybackState.shuffleQueue.get(PlaybackState.position);
        } else if (this.service.source.equals("albumb")) {
            if (PlaybackState.albumSongs.size() == 0) {
                // The album list is reloaded only when empty and is looked up by the name and
                // artist name stored under "name" and "artname".
                PlaybackState.albumSongs = MusicLibrary.getAlbumSongs(this.service.getApplicationContext(), sharedPreferences.getString("name", ""), sharedPreferences.getString("artname", ""));
            }
            this.service.currentSong = PlaybackState.albumSongs.get(PlaybackState.position);
        } else if (this.service.source.equals("playlist")) {
            if (PlaybackState.playlistSongs.size() == 0) {
                // The playlist id is a long read from "playid".
                PlaybackState.playlistSongs = MusicLibrary.getPlaylistSongs(this.service, sharedPreferences.getLong("playid", 0));
            }
            this.service.currentSong = PlaybackState.playlistSongs.get(PlaybackState.position);
        } else if (this.service.source.equals("artist")) {
            if (PlaybackState.artistSongs.size() == 0) {
                // Artist songs are looked up by "artname" only.
                PlaybackState.artistSongs = MusicLibrary.getArtistSongs(this.service.getApplicationContext(), sharedPreferences.getString("artname", ""));
            }
            this.service.currentSong = PlaybackState.artistSongs.get(PlaybackState.position);
        } else if (this.service.source.equals("genre")) {
            if (PlaybackState.genreSongs.size() == 0) {
                // The genre id is a long read from "genid".
                PlaybackState.genreSongs = MusicLibrary.getGenreSongs(this.service.getApplicationContext(), sharedPreferences.getLong("genid", 0));
            }
            this.service.currentSong = PlaybackState.genreSongs.get(PlaybackState.position);
        } else if (this.service.source.equals("folder")) {
            // Folders keep only paths, so each call builds the Song from the path at position and
            // also stores it in folderSong.
            this.service.currentSong = MusicLibrary.getSongFromPath(PlaybackState.folderPaths.get(PlaybackState.position), this.service);
            PlaybackState.folderSong = this.service.currentSong;
        } else if (this.service.source.equals("fav")) {
            // Favorites are reloaded on every call, so position indexes the current list,
            // including any changes made since the last track.
            PlaybackState.favoriteSongs = new FavoriteLoader(this.service).getFavorites();
            this.service.currentSong = PlaybackState.favoriteSongs.get(PlaybackState.position);
        } else if (this.service.source.equals("intent")) {
            // The intent source plays a single path and ignores position.
            this.service.currentSong = MusicLibrary.getSongFromPath(PlaybackState.intentPath, this.service);
        } else {
            // Any source not matched above falls back to the whole library.
            if (PlaybackState.allSongs.size() == 0) {
                PlaybackState.allSongs = MusicLibrary.getAllSongs(this.service);
            }
            // As with the other lists, position must be within this list's bounds, since get()
            // here runs outside the try.
            this.service.currentSong = PlaybackState.allSongs.get(PlaybackState.position);
        }
        // currentSong must be non-null here, including a Song built from a path.
        final String songPath = this.service.currentSong.getPath();
        // The notification is updated from the new currentSong before playback starts.
        this.service.showNotification();
        // Shuffle takes precedence over the source. It always sends "ii" 11 and returns early,
        // and a playSong failure here is not caught.
        if (this.service.shuffle) {
            this.service.playSong(songPath, this.service.currentSong);
            Intent updateIntent = new Intent();
            updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
            Bundle extras = new Bundle();
            extras.putInt("ii", 11);
            updateIntent.putExtras(extras);
            this.service.sendBroadcast(updateIntent);
            return false;
        }
        // Outside shuffle, an exception from playSong or a broadcast is printed and the rest of
        // the block is skipped, so no UPDATE may be sent.
        try {
            this.service.playSong(songPath, this.service.currentSong);
            // Tell the screen of the current source to refresh
            if (this.service.source.equals("albumb")) {
                Intent updateIntent = new Intent();
                updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                Bundle extras = new Bundle();
                extras.putInt("ii", 1);
                updateIntent.putExtras(extras);
                this.service.sendBroadcast(updateIntent);
            } else if (this.service.source.equals("artist")) {
                Intent updateIntent = new Intent();
                updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                Bundle extras = new Bundle();
                extras.putInt("ii", 2);
                updateIntent.putExtras(extras);
                this.service.sendBroadcast(updateIntent);
            } else if (this.service.source.equals("playlist")) {
                Intent updateIntent = new Intent();
                updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                Bundle extras = new Bundle();
                extras.putInt("ii", 5);
                updateIntent.putExtras(extras);
                this.service.sendBroadcast(updateIntent);
            } else if (this.service.source.equals("folder")) {
                Intent updateIntent = new Intent();
                updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                Bundle extras = new Bundle();
                extras.putInt("ii", 6);
                updateIntent.putExtras(extras);
                this.service.sendBroadcast(updateIntent);
            } else if (this.service.source.equals("genre")) {
                Intent updateIntent = new Intent();
                updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                Bundle extras = new Bundle();
                extras.putInt("ii", 4);
                updateIntent.putExtras(extras);
                this.service.sendBroadcast(updateIntent);
            } else if (this.service.source.equals("fav")) {
                Intent updateIntent = new Intent();
                updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                Bundle extras = new Bundle();
                extras.putInt("ii", 7);
                updateIntent.putExtras(extras);
                this.service.sendBroadcast(updateIntent);
            } else if (this.service.source.equals("intent")) {
                Intent updateIntent = new Intent();
                updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                Bundle extras = new Bundle();
                extras.putInt("ii", 8);
                updateIntent.putExtras(extras);
                this.service.sendBroadcast(updateIntent);
            } else {
                // Any source not listed sends 0.
                Intent updateIntent = new Intent();
                updateIntent.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
                Bundle extras = new Bundle();
                extras.putInt("ii", 0);
                updateIntent.putExtras(extras);
                this.service.sendBroadcast(updateIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // false lets the Handler's own handleMessage run as well.
        return false;
    }
}
