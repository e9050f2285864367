package com.elrivel.musicplayers.gestureplayer.Helper;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback state shared by the whole app through static fields. position indexes the list of the
 * current source: allSongs (status 0), albumSongs (1), artistSongs (2), genreSongs (4),
 * playlistSongs (5), folderPaths (6), favoriteSongs (7), or shuffleQueue when shuffle is on.
 * queue is what the queue drawer shows and what is saved when the app or the service ends.
 */
public class PlaybackState {
    public static int position = 0;
    /** Nothing plays until a starter clears it and starts SongService. */
    public static boolean paused = true;

    public static ArrayList<Song> queue = new ArrayList<>();
    public static ArrayList<Song> allSongs = new ArrayList<>();
    public static ArrayList<Song> albumSongs = new ArrayList<>();
    public static ArrayList<Song> artistSongs = new ArrayList<>();
    public static ArrayList<Song> genreSongs = new ArrayList<>();
    public static List<Song> playlistSongs = new ArrayList<>();
    /** Loaded on first use, so null means not loaded yet. */
    public static ArrayList<Song> favoriteSongs = null;
    public static List<Song> shuffleQueue = new ArrayList<>();

    /** The folder queue of song paths, and the folder list it was taken from. */
    public static ArrayList<String> folderQueue = new ArrayList<>();
    public static ArrayList<String> folderPaths = new ArrayList<>();
    public static Song folderSong = null;
    public static String intentPath = "";

    /** Library lists shown by the tabs and pickers. */
    public static ArrayList<Song> albums = new ArrayList<>();
    public static ArrayList<Song> artists = new ArrayList<>();
    public static ArrayList<Song> playlists = new ArrayList<>();
    public static ArrayList<Song> artistAlbums = new ArrayList<>();
    public static ArrayList<Song> genreList = new ArrayList<>();

    /** The folder screens' lists: the opened folder's songs and paths, and the scanned folders. */
    public static ArrayList<Song> folderSongs = new ArrayList<>();
    public static ArrayList<String> folderSongPaths = new ArrayList<>();
    public static ArrayList<String> folderList = new ArrayList<>();
    public static ArrayList<String> songPaths = new ArrayList<>();
    public static ArrayList<String> folderNames = new ArrayList<>();

    /** Percent of the song that a seek request asks for; SeekHandler reads it. */
    public static int seekProgress = 0;

    /** Installed by SongService on each start; PlaybackController sends to them. */
    public static Handler trackChangeHandler;
    public static Handler seekHandler;
    public static Handler playbackControlHandler;

    public static boolean isCasting = false;
    public static boolean chromecastUnlocked = false;
    public static boolean busy = false;
    public static boolean hintHidden = false;
    public static boolean adLoaded = false;
}
