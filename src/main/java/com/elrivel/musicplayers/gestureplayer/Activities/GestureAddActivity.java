/*
 * Lets the user draw a gesture and choose an album, artist, playlist or genre to attach to it.
 * onCreate wires the toolbar, drawing overlay, spinner and RecyclerView, and rebuilds an in-memory
 * gesture library from entries stored as JSON, read through GestureItemLoader and Gson. It also
 * starts several background load tasks. Picking a spinner entry calls loadItems, which refills the
 * shared songItems list from PlaybackState (or genreNames) and refreshes the adapter.
 * onGestureEnded keeps the latest stroke and its overlay in fields, pageIndex tracks a two-step
 * flow that onBackPressed walks back, and clicks on the save area and list rows go to listener
 * objects that receive this activity.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.ItemAdapter;
import com.elrivel.musicplayers.gestureplayer.database.GestureItemLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Convert2Diamond")
public class GestureAddActivity extends AppCompatActivity implements GestureOverlayView.OnGestureListener, GestureOverlayView.OnGesturePerformedListener {
    Cursor cursor;
    /**
     * Name arrays rebuilt by loadItems for the current mode; playlistIds[i] holds the id of the
     * playlist named in playlistNames[i], so both share an index.
     */
    String[] songTitles, artistNames, playlistNames, genreNames, extraNames, playlistIds, genreIds;
    GestureLibrary gestureLibrary;
    private GestureOverlayView gestureOverlay;
    private RecyclerView songList;
    RelativeLayout hideLayout;
    private RelativeLayout saveLayout;
    /**
     * Set by onGestureEnded on every finished stroke and null until the first one, so readers must
     * allow for no gesture yet.
     */
    Gesture gesture;
    GestureOverlayView lastOverlay;
    TextView saveText;
    private List<AlbumItem> songItems = new ArrayList<AlbumItem>();
    private ItemAdapter adapter;
    /**
     * Mirrors the last page passed to loadItems, so it reads 0 album, 1 artist, 2 playlist, and 3
     * or higher for genre.
     */
    int mode;
    /**
     * 0 is the drawing step, with hideLayout shown and the button reading "Next"; 1 is the
     * following step, which the back key undoes.
     */
    int pageIndex = 0;
    String pendingName, pendingArtist, pendingPath;
    boolean draftEnabled = true;

    // Refills the list for the spinner selection: 0 album, 1 artist, 2 playlist, otherwise genre.
    @SuppressWarnings("Convert2streamapi")
    public void loadItems(int page) {
        // Set before branching, so even pages above 2 are recorded as they were passed.
        mode = page;
        if (page == 0) {
            // Rows go into songItems, the same list the adapter was built with in onCreate, so
            // notifyDataSetChanged is what makes the new rows appear.
            adapter.clearItems();
            ArrayList<Song> songList = PlaybackState.albums;
            songTitles = new String[PlaybackState.albums.size()];
            for (int i = 0; i < songList.size(); i++) {
                Song song = songList.get(i);
                songTitles[i] = song.getAlbum();
                // The last AlbumItem argument tags the row with its mode (0 to 3), and the image
                // argument is always null here.
                AlbumItem item = new AlbumItem(song.getAlbum(), null, song.getArtist(), 0);
                songItems.add(item);
            }
            adapter.notifyDataSetChanged();
        } else if (page == 1) {
            adapter.clearItems();
            ArrayList<Song> artists = PlaybackState.artists;
            artistNames = new String[PlaybackState.artists.size()];
            for (int i = 0; i < artists.size(); i++) {
                Song artist = artists.get(i);
                artistNames[i] = artist.getArtist();
                AlbumItem item = new AlbumItem(artist.getArtist(), null, artist.getArtist(), 1);
                songItems.add(item);
            }
            adapter.notifyDataSetChanged();
        } else if (page == 2) {
            adapter.clearItems();
            ArrayList<Song> playlists = PlaybackState.playlists;
            playlistNames = new String[PlaybackState.playlists.size()];
            playlistIds = new String[PlaybackState.playlists.size()];
            for (int i = 0; i < playlists.size(); i++) {
                Song playlist = playlists.get(i);
                playlistNames[i] = playlist.getName();
                // The numeric id becomes a String by concatenation; for example, id 17 is stored
                // as "17".
                playlistIds[i] = "" + playlist.getId();
                AlbumItem item = new AlbumItem(playlist.getName(), null, playlist.getArtist(), 2);
                songItems.add(item);
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.clearItems();
            for (int i = 0; i < genreNames.length; i++) {
                AlbumItem item = new AlbumItem(genreNames[i], null, genreNames[i], 3);
                songItems.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onBackPressed() {
        // On the second step, back returns to drawing instead of quitting by showing hideLayout
        // again and restoring the "Next" label.
        if (pageIndex == 1) {
            hideLayout.setVisibility(View.VISIBLE);
            saveText.setText("Next");
            pageIndex = 0;
        } else {
            // The labels are placed against the usual roles: the negative button reads YES and
            // finishes the activity, while the positive NO only dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.confirm))
                    .setMessage("Do you really want to quit?")
                    .setNegativeButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_add);
        Toast.makeText(this, getString(R.string.please_draw_ypur_gesture_here), Toast.LENGTH_LONG).show();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);


        assert toolbar != null;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This starts before any view is looked up, so it runs alongside the rest of setup.
        new GestureLoadTask(this).execute();

        Spinner spinner = (Spinner) findViewById(R.id.spinner1);
        String[] playlists = {"Album", "Artist", "Playlist", "Genre"};
        songList = (RecyclerView) findViewById(R.id.allsongrec);
        hideLayout = (RelativeLayout) findViewById(R.id.hide);
        saveLayout = (RelativeLayout) findViewById(R.id.save);
        gestureOverlay = (GestureOverlayView) findViewById(R.id.gestures);
        saveText = (TextView) findViewById(R.id.save_text);
        gestureOverlay.addOnGestureListener(this);
        hideLayout.setVisibility(View.VISIBLE);
        saveText.setText("Next");
        saveLayout.setOnClickListener(new SaveClickListener(this));
        // Each stored entry is turned back into a Gesture by Gson and added under its saved name,
        // so entries that share a name accumulate under one library entry.
        gestureLibrary = new InMemoryGestureLibrary(this);
        Gson gson = new Gson();
        GestureItemLoader loader = new GestureItemLoader(GestureAddActivity.this);
        ArrayList<GestureEntry> items = loader.getAll();
        for (GestureEntry item : items) {
            Gesture gesture = gson.fromJson(item.getGestureJson(), Gesture.class);
            gestureLibrary.addGesture(item.getGestureName(), gesture);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        songList.setLayoutManager(mLayoutManager);
        // The adapter and loadItems both work on songItems, so the list must not be replaced, only
        // cleared and refilled.
        adapter = new ItemAdapter(GestureAddActivity.this, songItems);
        songList.setAdapter(adapter);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, playlists);

        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);
        // Spinner positions 0 to 3 map directly onto loadItems pages, and Android reports the
        // initial selection too, so albums load without user action.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                loadItems(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // These tasks start only after the adapter and spinner listener exist.
        new SongLoadTask(this).execute();
        new AlbumLoadTask(this).execute();
        new PlaylistLoadTask(this).execute();

        // Row touches are turned into clicks by RecyclerItemTouchListener and passed to
        // SongItemClickListener, which receives this activity.
        songList.addOnItemTouchListener(new RecyclerItemTouchListener(getApplicationContext(), songList, new SongItemClickListener(this)));

    }


    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {
    }

    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
        // The stroke is kept even if it is rejected below, so gesture and lastOverlay always
        // describe the most recent attempt.
        gesture = overlay.getGesture();
        lastOverlay = overlay;
        // Gesture length is the total stroke length in pixels. A 45-pixel flick fails the 60
        // check, shows a toast and fades the overlay clear, while an 80-pixel stroke stays on
        // screen.
        if (gesture.getLength() < 60.0f) {
            Toast.makeText(this, "Length of the gesture is too small", Toast.LENGTH_LONG).show();
            overlay.clear(true);
        }
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
    }

    /**
     * Returns playlists from external storage with only their id and name columns, sorted by name.
     * The caller owns the cursor and must close it, and ContentResolver.query may return null.
     */
    public static final Cursor queryPlaylists(Context context) {
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME}, null, null,
                MediaStore.Audio.Playlists.NAME);
        return cursor;
    }
}
