/*
 * Builds an artist screen from the "name" extra of the launching intent. onCreate loads the
 * artist's albums and songs through MusicLibrary into the shared PlaybackState.artistAlbums and
 * PlaybackState.artistSongs, shuffles the songs when the stored shuffle preference is on, and asks
 * LastFmManager for artist details through a callback. loadAlbums and loadSongs then turn those
 * shared lists into AlbumItem and SongItem entries for a horizontal album list and a vertical song
 * list. The collapsing app bar, the header buttons, album touches and the play/pause button each
 * hand their events to a listener object built with this activity.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmArtistRequest;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmManager;
import com.elrivel.musicplayers.gestureplayer.Library.CircularImageView;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.AlbumAdapter;
import com.elrivel.musicplayers.gestureplayer.adapter.ArtistSongAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ArtistActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView albumsView, songsView;
    private List<AlbumItem> albumItems = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    TextView details;
    private TextView totalSongs;
    private TextView totalAlbums;
    private TextView artistName;
    private ArrayList<Song> songs;
    /**
     * albumNames, songNames and songIds are parallel arrays rebuilt by loadAlbums: entry i holds
     * the album, title and id of element i of PlaybackState.artistAlbums.
     */
    String [] albumNames;
    String[] songNames;
    long[] songIds;
    private List<SongItem> songItems = new ArrayList<>();
    ArtistSongAdapter songAdapter;
    private View overlayView;
    private RelativeLayout mainContent;
    private RelativeLayout firstSection;
    private RelativeLayout secondSection;
    private AppBarLayout appBar;
    CircularImageView artistArt;
    CollapsingToolbarLayout collapsingToolbar;
    ImageButton playPause;

    /**
     * Holds the same value as AlbumActivity.sortOrderKey.
     */
    static String sortOrderKey = "al_order";

    private RelativeLayout addToPlaylist;
    private RelativeLayout addToQueue  ;
    private RelativeLayout shuffle  ;
    RelativeLayout sortBy  ;


    /**
     * Reads PlaybackState.artistAlbums, so it must run after onCreate has set that list. It also
     * needs albumAdapter to exist, because it clears that adapter first. Each Song yields one
     * AlbumItem holding its album name, no art, its title and its id.
     */
    void loadAlbums() {

        albumAdapter.clear();

        Log.d("as", "asasdasdasd");

        ArrayList<Song> artistAlbums = PlaybackState.artistAlbums;

            // The arrays are reallocated to the list's current size on every call, so an empty
            // list gives zero-length arrays and no entries from an earlier call remain.
            albumNames = new String[artistAlbums.size()];
            songNames = new String[artistAlbums.size()];
            songIds = new long[artistAlbums.size()];
            for (int i = 0; i < artistAlbums.size(); i++){

                Song song = artistAlbums.get(i);
               Log.d(albumNames[i], "dfgdfgdfg dfg    "+ song.getId());
                albumNames[i] = song.getAlbum();
                songIds[i] = song.getId();
                songNames[i] = song.getTitle();

                AlbumItem playlistItem = new AlbumItem(song.getAlbum(), null, song.getTitle(),song.getId());

                albumItems.add(playlistItem);
            }

    }

    /**
     * Points songs at the PlaybackState.artistSongs list itself and appends one SongItem per song
     * in that list's order, which is already shuffled when shuffle is on. songAdapter must exist,
     * because it is cleared first.
     */
    void loadSongs() {


        songAdapter.clear();

        songs = PlaybackState.artistSongs;

        for (int i = 0; i < songs.size(); i++){

            Song s = songs.get(i);

            SongItem playlistItem = new SongItem(s.toString(), s.getTitle(), MusicLibrary.getAlbumArtPath(s.getAlbumId()), s.getId(), s);

            songItems.add(playlistItem);
        }

    }

    /**
     * Each call starts a new ArtistLoadTask.
     */
    public void refreshArtistInfo(){
        new ArtistLoadTask(this).execute();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist);
        overlayView = findViewById(R.id.v);
        mainContent = (RelativeLayout) findViewById(R.id.main_content);
        artistArt = (CircularImageView) findViewById(R.id.artist_art);
        artistName = (TextView) findViewById(R.id.artist_name);
        firstSection = (RelativeLayout) findViewById(R.id.one);
        secondSection = (RelativeLayout) findViewById(R.id.two);
        details = (TextView) findViewById(R.id.details);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        addToQueue = (RelativeLayout) findViewById(R.id.add_to_queue);
        shuffle = (RelativeLayout) findViewById(R.id.shuffle);
        sortBy = (RelativeLayout) findViewById(R.id.sort_by);


        // Expects the intent to carry extras with a "name" string; unlike AlbumActivity there is
        // no fallback when they are missing.
        artistName.setText(getIntent().getExtras().getString("name"));
        addToPlaylist = (RelativeLayout) findViewById(R.id.add_to_playlist);

        // The Last.fm request is keyed by the artist name, and its result goes to an
        // ArtistInfoCallback constructed with this activity.
        LastFmManager.getInstance(this).requestArtistInfo(new LastFmArtistRequest(getIntent().getExtras().getString("name")), new ArtistInfoCallback(this));
        PlaybackState.artistAlbums = MusicLibrary.getArtistAlbums(this, getIntent().getExtras().getString("name"));

        SharedPreferences shufPrefs = getSharedPreferences("shuffle", Context.MODE_PRIVATE);

        // Reads the same "shuffle" preference file that AlbumActivity opens; a missing value
        // counts as off.
        boolean isShuffle = shufPrefs.getBoolean("shuffle", false);
            if (isShuffle) {
                ArrayList<Song> tmp = MusicLibrary.getArtistSongs(this, getIntent().getExtras().getString("name"));
                // A nanoTime seed gives a different order each time the screen opens; with shuffle
                // off the songs keep the order MusicLibrary returned.
                long seed = System.nanoTime();
                Collections.shuffle(tmp, new Random(seed));
                PlaybackState.artistSongs = tmp;
            } else {
                PlaybackState.artistSongs = MusicLibrary.getArtistSongs(this, getIntent().getExtras().getString("name"));
            }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        assert toolbar != null;
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        albumsView = (RecyclerView) findViewById(R.id.alinart);
        songsView = (RecyclerView) findViewById(R.id.mainsongs);
        totalAlbums = (TextView) findViewById(R.id.totalb);
        totalSongs = (TextView) findViewById(R.id.totsong);

        // Both counts rely on the lists assigned above, so these lines must stay after them; for
        // example, 27 artist songs show as "27 songs".
        totalAlbums.setText(PlaybackState.artistAlbums.size() + " albumbs");

        totalSongs.setText(PlaybackState.artistSongs.size() + " songs");

        playPause = (ImageButton)findViewById(R.id.play_pause);
        {
            // Play icon while paused, pause icon while playing, the same rule as in
            // updatePlayPauseButton.
            if (PlaybackState.paused) {
                playPause.setImageDrawable(getResources().getDrawable(R.drawable.play_primary));
            } else {
                playPause.setImageDrawable(getResources().getDrawable(R.drawable.pause_primary));
            }
        }

        appBar = (AppBarLayout) findViewById(R.id.appbar);

        // Scroll offset changes of the collapsing app bar go to an AppBarOffsetListener built with
        // this activity.
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));




        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        albumsView.setLayoutManager(manager);
        albumAdapter = new AlbumAdapter(this, albumItems);
        albumsView.setAdapter(albumAdapter);
        // Called only after albumAdapter is assigned, because loadAlbums clears it first.
        loadAlbums();

        // Touches on album entries are detected by RecyclerItemTouchListener and passed to
        // ArtistItemClickListener.
        albumsView.addOnItemTouchListener(new RecyclerItemTouchListener(getApplicationContext(), albumsView, new ArtistItemClickListener(this)));



        songAdapter = new ArtistSongAdapter(this, songItems);
        LinearLayoutManager songsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        songsView.setLayoutManager(songsLayoutManager);
        songsView.setAdapter(songAdapter);
        // Same ordering rule as for albums: songAdapter must be set before loadSongs runs.
        loadSongs();

        addToPlaylist.setOnClickListener(new ArtistAddToPlaylistListener(this));
        addToQueue.setOnClickListener(new ArtistAddToQueueClickListener(this));
        shuffle.setOnClickListener(new ArtistShuffleListener(this));

        playPause.setOnClickListener(new ArtistPlayPauseListener(this));
        sortBy.setOnClickListener(new ArtistSortMenuListener(this));

    }

    //Play pause button logic
    public void updatePlayPauseButton() {

        // Sets the icon from PlaybackState.paused; call this after the playback state changes.
        if (PlaybackState.paused) {
            playPause.setImageDrawable(getResources().getDrawable(R.drawable.play_primary));
        } else {
            playPause.setImageDrawable(getResources().getDrawable(R.drawable.pause_primary));
        }
    }

}
