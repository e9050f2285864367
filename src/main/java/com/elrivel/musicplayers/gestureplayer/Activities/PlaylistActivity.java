/*
 * Shows the songs of one MediaStore playlist, identified by the "id" and "name" intent extras, and
 * lets the user reorder them by dragging. Add, queue, shuffle and delete actions go through
 * listeners that each receive this activity. onCreate publishes the playlist to
 * PlaybackState.playlistSongs and builds the toolbar, RecyclerView, fast scroller and drag helper.
 * It then calls loadSongs, which rebuilds the shared items list and toggles an empty-state text.
 * The static deletePlaylist removes a playlist row through the ContentResolver.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.FastScroller;
import com.elrivel.musicplayers.gestureplayer.Library.ItemDecorationHelper;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.PlaylistAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaylistActivity extends AppCompatActivity {

    PlaylistAdapter adapter;
    private FastScroller fastScroller;
    private ImageButton fab;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private long playlistId;
    /**
     * Parallel arrays sized by loadSongs; index i in each refers to the i-th song of the playlist.
     */
    private String[] songTitles;
    private long[] songIds;
    private int[] trackNumbers;
    /**
     * Row list passed to PlaylistAdapter in onCreate; loadSongs appends one SongItem per song to
     * it.
     */
    private List<SongItem> items = new ArrayList<>();
    private RelativeLayout addToQueueLayout;
    private RelativeLayout shuffleLayout;
    private RelativeLayout sortByLayout;


    /**
     * Deletes the playlist row matching id from the external playlists table. The selection is
     * built by concatenating the numeric id, so id 42 gives "_id IN (42)". The deleted-row count
     * is ignored.
     */
    public static void deletePlaylist(Context context, long id) {

        final Uri uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;

        ContentResolver resolver = context.getContentResolver();

        resolver.delete(uri, MediaStore.Audio.Playlists._ID + " IN (" + id
                + ")", null);
    }


    /**
     * Needs adapter and emptyText, which onCreate assigns before calling it. The playlist is
     * queried twice: songList drives the rows and arrays, and a separate result replaces
     * PlaybackState.playlistSongs.
     */
    final void loadSongs() {

        adapter.clearSongs();

        List<Song> songList = MusicLibrary.getPlaylistSongs(this, getIntent().getExtras().getLong("id"));

        PlaybackState.playlistSongs = MusicLibrary.getPlaylistSongs(this,
                getIntent().getExtras().getLong("id"));

        songIds = new long[songList.size()];
        songTitles = new String[songList.size()];
        trackNumbers = new int[songList.size()];

        // For an empty playlist the placeholder text is shown and the loop below adds no rows.
        if (songList.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }
        else {
            emptyText.setVisibility(View.GONE);
        }



        for (int i = 0; i < songList.size(); i++) {

            Song s = songList.get(i);
            songTitles[i] = s.toString();
            trackNumbers[i] = s.getTrackNumber();
            songIds[i] = s.getId();

            // Each row also carries the playlist's name and id extras.
            SongItem songItem = new SongItem(s.toString(),
                    s.getArtist(),
                    MusicLibrary.formatDuration(s.getDuration()),
                    s.getAlbumId(),
                    s,
                    getIntent().getExtras().getString("name"),
                    getIntent().getExtras().getLong("id"));
            items.add(songItem);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_playlist);

        // getExtras() must be non-null; the "id" and "name" extras are read repeatedly below.
        playlistId = getIntent().getExtras().getLong("id");

        fab = (ImageButton) findViewById(R.id.fab);
        addToQueueLayout = (RelativeLayout) findViewById(R.id.add_to_queue);
        shuffleLayout = (RelativeLayout) findViewById(R.id.shuffle);
        sortByLayout = (RelativeLayout) findViewById(R.id.sort_by);

        fab.setOnClickListener(new PlaylistAddClickListener(this));

        // Published before the adapter is built, because the adapter is constructed with this list
        // alongside the rows.
        PlaybackState.playlistSongs = MusicLibrary.getPlaylistSongs(this,
                getIntent().getExtras().getLong("id"));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getExtras().getString("name"));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        assert toolbar != null;
        toolbar.setNavigationOnClickListener(new PlaylistCloseListener(this));

        emptyText = (TextView) findViewById(R.id.hide);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_pg);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        adapter = new PlaylistAdapter(this, items, PlaybackState.playlistSongs);
        recyclerView.setAdapter(adapter);

        fastScroller = (FastScroller) findViewById(R.id.pg_scroll);

        fastScroller.setRecyclerView(recyclerView);

        // Drag handle on each row lets the user reorder the playlist
        ItemDecorationHelper itemDecorationHelper = new ItemDecorationHelper();
        // One helper instance serves as decoration, touch listener and scroll listener, and
        // reports moves to PlaylistMoveListener.
        itemDecorationHelper.setDragHandleId(R.id.reorder);
        itemDecorationHelper.setOnItemMovedListener(new PlaylistMoveListener(this));
        recyclerView.addItemDecoration(itemDecorationHelper);
        recyclerView.addOnItemTouchListener(itemDecorationHelper);
        recyclerView.addOnScrollListener(itemDecorationHelper.getScrollListener());

        // Must run after adapter and emptyText are assigned, since loadSongs uses both.
        loadSongs();

        addToQueueLayout.setOnClickListener(new PlaylistAddToQueueClickListener(this));
        shuffleLayout.setOnClickListener(new PlaylistShuffleClickListener(this));
        // The sort-by row is wired to DeletePlaylistClickListener.
        sortByLayout.setOnClickListener(new DeletePlaylistClickListener(this));
    }

}
