/*
 * Shows the songs of one playlist, folder or album in a fast-scrolling list, chosen by the
 * intent's "type" extra, and mirrors the shared pause flag on a play/pause button. onCreate builds
 * the toolbar and views, creates only the adapter that matches the type, and fills the shared
 * items list. Playlists and albums load synchronously through MusicLibrary, and folders through a
 * background FolderSongsLoadTask. Loaded song lists are also published to static fields of
 * PlaybackState. The click listeners each receive this activity, and updatePlayPauseIcon lets code
 * outside onCreate refresh the button after the pause flag changes.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.FastScroller;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.AlbumSongAdapter;
import com.elrivel.musicplayers.gestureplayer.adapter.FolderSongAdapter;
import com.elrivel.musicplayers.gestureplayer.adapter.PlaylistSongAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayGestActivity extends AppCompatActivity{

    /**
     * Source for reloadFolderSongs; nothing in this class fills it, so it must be populated before
     * that method runs.
     */
    ArrayList<Song> songs = new ArrayList<>();
    ArrayList<String> songNames = new ArrayList<>();
    ImageButton playPauseButton;
    /**
     * Row list shared with whichever adapter onCreate creates; the load methods append SongItem
     * rows to it and then notify that adapter.
     */
    private List<SongItem> items = new ArrayList<>();
    private RelativeLayout addToQueueLayout;
    private RelativeLayout sortByLayout;
    private RelativeLayout shuffleLayout;
    private RecyclerView recyclerView;
    private FastScroller fastScroller;
    /**
     * Parallel arrays filled by loadPlaylistSongs with one slot per playlist song in list order,
     * so index i of each describes the same song.
     */
    private int[] trackNumbers;
    private long[] songIds;
    private String[] songTitles;
    private Toolbar toolbar;

    /**
     * Only one of these three adapters is created in onCreate, based on the "type" extra, and the
     * other two stay null, so each load method may only be called for its own type.
     */
    private FolderSongAdapter folderAdapter;
    private PlaylistSongAdapter playlistAdapter;
    private AlbumSongAdapter listAdapter;

    private long id;

    /**
     * Reads the playlist from the "id" extra. PlaybackState and the adapter get the whole list.
     */
    private void loadPlaylistSongs() {

        // Requires playlistAdapter, which exists only when the "type" extra is "playlist"; for any
        // other type this line throws a NullPointerException.
        playlistAdapter.clearSongs();

        List<Song> songList = MusicLibrary.getPlaylistSongs(this, getIntent().getExtras().getLong("id"));

        PlaybackState.playlistSongs = songList;

        // Sized to the list, so an empty playlist gives zero-length arrays, no loop iterations and
        // no rows.
        songIds = new long[songList.size()];
        songTitles = new String[songList.size()];
        trackNumbers = new int[songList.size()];

        // Every song of the playlist is listed
        int lim = songList.size();

        for (int i = 0; i < lim; i++) {

            Song s = songList.get(i);
            songTitles[i] = s.toString();
            trackNumbers[i] = s.getTrackNumber();
            songIds[i] = s.getId();

            // Playlist rows carry the "name" and "id" extras besides the song, unlike folder rows.
            SongItem songItem = new SongItem(s.toString(),
                    s.getArtist(),
                    MusicLibrary.formatDuration(s.getDuration()),
                    s.getAlbumId(),
                    s,
                    getIntent().getExtras().getString("name"),
                    getIntent().getExtras().getLong("id"));
            items.add(songItem);
        }
        playlistAdapter.notifyDataSetChanged();

    }


    /**
     * Rebuilds the folder rows from the songs field alone, using the five-argument SongItem that
     * has no collection name or id. It is package-private, so other classes in this package can
     * trigger a refresh once songs is filled.
     */
    void reloadFolderSongs() {

        folderAdapter.clearSongs();

        for (int i = 0; i < songs.size(); i++) {

            Song s = songs.get(i);
            SongItem songItem = new SongItem(s.toString(),
                    s.getArtist(),
                    MusicLibrary.formatDuration(s.getDuration()),
                    s.getAlbumId(),
                    s);
            items.add(songItem);
        }

        folderAdapter.notifyDataSetChanged();

    }

    private void loadAlbumSongs() {

        listAdapter.clearSongs();

        // The album list is stored in PlaybackState and the loop reads that shared list directly;
        // the album id comes from the "long" extra.
        PlaybackState.albumSongs = MusicLibrary.getAlbumSongs(this,
                getIntent().getExtras().getLong("long"));

        for (int i = 0; i < PlaybackState.albumSongs.size(); i++) {

            Song s = PlaybackState.albumSongs.get(i);

            SongItem songItem = new SongItem(s.toString(),
                    s.getArtist(),
                    MusicLibrary.formatDuration(s.getDuration()),
                    s.getAlbumId(),
                    s,
                    getIntent().getExtras().getString("name"),
                    getIntent().getExtras().getLong("long"));
            items.add(songItem);
        }
        listAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play_gest);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getExtras() must be non-null here and for every later extra read, or this line throws.
        id = getIntent().getExtras().getLong("id");
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        assert toolbar != null;
        toolbar.setNavigationOnClickListener(new PlayGestCloseListener(this));

        fastScroller = (FastScroller) findViewById(R.id.pg_scroll);

        addToQueueLayout = (RelativeLayout) findViewById(R.id.add_to_queue);
        shuffleLayout = (RelativeLayout) findViewById(R.id.shuffle);
        sortByLayout = (RelativeLayout) findViewById(R.id.sort_by);

        playPauseButton = (ImageButton) findViewById(R.id.play_pause);

        // The initial icon shows play while paused and pause while playing; updatePlayPauseIcon
        // repeats the same test for later changes.
        if (PlaybackState.paused) {

            playPauseButton.setImageDrawable(getResources().getDrawable(
                    R.drawable.play_primary));
        }
        else {

            playPauseButton.setImageDrawable(getResources().getDrawable(
                    R.drawable.pause_primary));
        }


        if (getIntent().hasExtra("name")) {
            toolbar.setTitle(getIntent().getExtras().getString("name"));
        }

        else {
            toolbar.setTitle("UNKNOWN");
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_pg);

        // The "type" extra must be present, since equals is called on it. Any value other than
        // "playlist" or "folder" falls through to the album branch.
        if (getIntent().getExtras().getString("type").equals("playlist")) {

            LinearLayoutManager llm = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(llm);

            playlistAdapter = new PlaylistSongAdapter(this, items);
            recyclerView.setAdapter(playlistAdapter);

            loadPlaylistSongs();
        }else if(getIntent().getExtras().getString("type").equals("folder")){
            // Playlist and album songs load synchronously here. Folder songs are loaded by a
            // background task, after an empty PlaybackState.folderPaths has been restored from the
            // last saved folder; a playing folder queue is kept.
            if (PlaybackState.folderPaths.isEmpty()) {
                PlaybackState.folderPaths = MusicLibrary.getFolders(this);
            }
            LinearLayoutManager llm = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(llm);

            folderAdapter = new FolderSongAdapter(this, items);
            recyclerView.setAdapter(folderAdapter);

            FolderSongsLoadTask folderSongsLoadTask = new FolderSongsLoadTask(this);
            folderSongsLoadTask.execute();
        }else{
            LinearLayoutManager llm = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(llm);

            listAdapter = new AlbumSongAdapter(this, items);
            recyclerView.setAdapter(listAdapter);

            loadAlbumSongs();
        }

        // Runs after one of the three branches has set an adapter, so the scroller is bound to a
        // RecyclerView that has one.
        fastScroller.setRecyclerView(recyclerView);

        // Each listener is handed this activity; the sort-by row is looked up but given no
        // listener here.
        playPauseButton.setOnClickListener(new PlayGestPlayPauseClickListener(this));
        addToQueueLayout.setOnClickListener(new PlayGestAddToQueueClickListener(this));
        shuffleLayout.setOnClickListener(new PlayGestShuffleClickListener(this));
    }

    /**
     * Re-reads PlaybackState.paused and swaps the drawable. The button is otherwise set only in
     * onCreate, so callers must invoke this after toggling playback.
     */
    public void  updatePlayPauseIcon(){

        if (PlaybackState.paused) {

            playPauseButton.setImageDrawable(getResources().getDrawable(
                    R.drawable.play_primary));
        }
        else {

            playPauseButton.setImageDrawable(getResources().getDrawable(
                    R.drawable.pause_primary));
        }
    }


}
