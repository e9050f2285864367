/*
 * Shows one album's songs. onCreate reads the album name, the album id and a status value from the
 * launching intent, loads the album's songs through MusicLibrary into the shared
 * PlaybackState.albumSongs, and wraps each song in a SongItem for the list adapter. The header and
 * toolbar show the upper-cased name and the album art, with a placeholder image when no name is
 * given. The play/pause icon follows PlaybackState.paused when the screen is created and whenever
 * updatePlayPauseButton is called. The header buttons pass their clicks to listener objects that
 * are built with this activity.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.FastScroller;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.AlbumActivitySongAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView albumName;
    private ImageView albumArt;
    private RecyclerView songsView;
    private FastScroller scroller;
    /**
     * Filled once in onCreate with one SongItem per song in PlaybackState.albumSongs, in the same
     * order; it is handed to songAdapter before it is filled.
     */
    List<SongItem> songs = new ArrayList<>();
    AlbumActivitySongAdapter songAdapter;
    private RelativeLayout addToPlaylist;
    ImageButton playPause;
    /**
     * Preference key for the sort order; ArtistActivity declares the same value.
     */
    static String sortOrderKey = "al_order";

    private RelativeLayout addToQueue  ;
    private RelativeLayout shuffle  ;
    RelativeLayout sortBy  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        albumName = (TextView) findViewById(R.id.album_name);
        albumArt = (ImageView) findViewById(R.id.album_art);
        addToQueue = (RelativeLayout) findViewById(R.id.add_to_queue);
        shuffle = (RelativeLayout) findViewById(R.id.shuffle);
        sortBy = (RelativeLayout) findViewById(R.id.sort_by);
        addToPlaylist = (RelativeLayout) findViewById(R.id.add_to_playlist);

        toolbar.setTitle("");

        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        assert toolbar != null;
        toolbar.setNavigationOnClickListener(new AlbumCloseListener(this));

        playPause = (ImageButton)findViewById(R.id.play_pause);
        {
            // The icon shows what a tap would do: play while paused, pause while playing.
            if (PlaybackState.paused) {
                playPause.setImageDrawable(getResources().getDrawable(R.drawable.play_primary));
            } else {
                playPause.setImageDrawable(getResources().getDrawable(R.drawable.pause_primary));
            }
        }

        // Without a "name" extra the screen falls back to UNKNOWN and a placeholder image, and
        // further down it gets an empty song list.
        if (getIntent().hasExtra("name")){
            albumName.setText(getIntent().getExtras().getString("name").toUpperCase());
            toolbar.setTitle(getIntent().getExtras().getString("name").toUpperCase());
            ImageLoader.getInstance().displayImage("content://media/external/audio/albumart/"+ getIntent().getExtras().getLong("id"), albumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.blurback).resetViewBeforeLoading(true).build());

        }else {
            albumName.setText("UNKNOWN");
            toolbar.setTitle("UNKNOWN");

            albumArt.setImageResource(R.drawable.blurback);

        }
        // Binds the fast scroller to the song list; a ClassCastException from these casts is
        // caught and ignored.
        try {
            songsView = (RecyclerView) findViewById(R.id.album_song);
            scroller = (FastScroller) findViewById(R.id.album_scroll);

            scroller.setRecyclerView(songsView);
        } catch (ClassCastException ignored) {
        }

        RecyclerView.LayoutManager reLayoutManager = new LinearLayoutManager(this);
        songsView.setLayoutManager(reLayoutManager);
        songAdapter = new AlbumActivitySongAdapter(this, songs);
        songsView.setAdapter(songAdapter);

        getSharedPreferences("shuffle", Context.MODE_PRIVATE);
        // With the "name" check above, an intent without it lists no songs. The loaded list is
        // kept in shared PlaybackState, not only in this screen.
        PlaybackState.albumSongs  = getIntent().hasExtra("name") ? MusicLibrary.getAlbumSongs(this, getIntent().getExtras().getString("name"), getIntent().getExtras().getString("status")) : new ArrayList<Song>();

        ArrayList<Song> tmp = PlaybackState.albumSongs;


        // Each Song becomes a SongItem with its display string, title, album-art path and id, and
        // the Song itself is kept with it.
        for (int i = 0; i < tmp.size(); i++){

            Song s = tmp.get(i);

            SongItem playlistItem = new SongItem(s.toString(), s.getTitle(), MusicLibrary.getAlbumArtPath(s.getAlbumId()), s.getId(), s);

            songs.add(playlistItem);
        }
        addToPlaylist.setOnClickListener(new AlbumAddToQueueClickListener(this));
        // Click handling lives in separate listener classes, each one constructed with this
        // activity.
        playPause.setOnClickListener(new AlbumPlayPauseClickListener(this));

        addToQueue.setOnClickListener(new AlbumAddToQueueClickListener(this));
        shuffle.setOnClickListener(new AlbumShuffleListener(this));
        sortBy.setOnClickListener(new AlbumSortMenuListener(this));

    }

    //Play pause button logic
    public void updatePlayPauseButton() {

        // Same rule as in onCreate; call this after PlaybackState.paused changes so the icon
        // matches the state.
        if (PlaybackState.paused) {
            playPause.setImageDrawable(getResources().getDrawable(R.drawable.play_primary));
        } else {
            playPause.setImageDrawable(getResources().getDrawable(R.drawable.pause_primary));
        }
    }

    public void loadAlbumSongs(){
       // Each call starts a new AlbumSongsLoadTask for this activity.
       new AlbumSongsLoadTask(this).execute();
    }
}
