/*
 * Lets the user pick songs for an existing playlist. A search field filters a list of titles,
 * album names or artist names, picked entries appear in a horizontal selection strip, and the done
 * button hands the choice to a listener. onCreate wires the three tab rows, focuses the search
 * field with the keyboard open, and starts LoadLibraryTask in the background. Search changes go
 * through PlaylistAddSearchTextWatcher. filterSongs rebuilds filteredItems and matchIndices for
 * the tab given by tabMode. addSongsToPlaylist writes the chosen audio ids into the playlist
 * members table, appending them after the current highest play order.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.IndexedSongAdapter;
import com.elrivel.musicplayers.gestureplayer.adapter.SelectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAddActivity extends AppCompatActivity {

    private ImageView backButton;

    private TextView allTracksText;
    private TextView artistText;
    private TextView albumText;
    private TextView noDataText;
    RelativeLayout emptyLayout;
    private RelativeLayout allTracksLayout;
    private RelativeLayout albumLayout;
    private RelativeLayout artistLayout;
    private RelativeLayout searchBar;
    private RelativeLayout mainContent;
    /**
     * Backing list of allSongsAdapter; filterSongs appends matching rows to it.
     */
    private List<SongItem> filteredItems = new ArrayList<>();
    /**
     * Backing list of selectAdapter, shown in the horizontal strip.
     */
    List<SongItem> selectedItems = new ArrayList<>();
    EditText searchEdit;
    private ImageView doneButton;

    private RecyclerView allSongsRecycler;
    private RecyclerView selectRecycler;

    ArrayList<Song> allSongs;
    ArrayList<Song> albumSongs;
    ArrayList<Song> artistSongs;

    ProgressDialog progressDialog;

    IndexedSongAdapter allSongsAdapter;

    SelectionAdapter selectAdapter;

    View tabView1;
    View tabView2;
    View tabView3;

    /**
     * Selects the data set used by filterSongs: 0 reads allTitles, 1 reads albumTitles and any
     * other value reads artistTitles. onCreate starts at 0 with the first tab underline visible.
     */
    int tabMode;

    /**
     * Searched by filterSongs. The array for the current tab must be non-null before that runs,
     * since its length sizes matchIndices.
     */
    String[] allTitles;
    String[] albumTitles;
    String[] artistTitles;
    int[] matchIndices;
    private TextWatcher searchWatcher;

    String searchQuery = "";

    List<Long> songIds = new ArrayList<>();

    List<String> titles = new ArrayList<>();
    List<String> artists = new ArrayList<>();

    private List<Long> selectedIds = new ArrayList<>();

    /**
     * Static, so one ContentValues batch is shared by every instance and reused across calls
     * whenever the batch length matches.
     */
    private static ContentValues[] batchValues = null;
    /**
     * addSongsToPlaylist starts each call at 1000 and lowers this for a final short batch.
     */
    int batchSize = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_add);

        allTracksText = (TextView) findViewById(R.id.all_t);
        artistText = (TextView) findViewById(R.id.artist_t);
        albumText = (TextView) findViewById(R.id.album_t);
        noDataText = (TextView) findViewById(R.id.no_data);
        doneButton = (ImageView) findViewById(R.id.done);
        searchEdit = (EditText) findViewById(R.id.myEditText);

        allTracksLayout = (RelativeLayout) findViewById(R.id.all_tracks);
        albumLayout = (RelativeLayout) findViewById(R.id.album);
        artistLayout = (RelativeLayout) findViewById(R.id.artist);
        searchBar = (RelativeLayout) findViewById(R.id.toolbarsea);

        tabView1 = findViewById(R.id.v1);
        tabView2 = findViewById(R.id.v2);
        tabView3 = findViewById(R.id.v3);

        mainContent = (RelativeLayout) findViewById(R.id.main_content);

        backButton = (ImageView) findViewById(R.id.back);

        tabView1.setVisibility(View.VISIBLE);
        tabMode = 0;
        backButton.setOnClickListener(new CloseActivityClickListener(this));
        doneButton.setOnClickListener(new AddSongsClickListener(this));

        emptyLayout = (RelativeLayout) findViewById(R.id.hide);
        // The placeholder stays visible until filterSongs finds at least one match.
        emptyLayout.setVisibility(View.VISIBLE);

        allTracksLayout.setOnClickListener(new FirstTabClickListener(this));
        albumLayout.setOnClickListener(new SecondTabClickListener(this));
        artistLayout.setOnClickListener(new ThirdTabClickListener(this));

        // Simulate a tap so the search field gets focus and the keyboard opens
        searchEdit.setSelection(0);
        searchEdit.requestFocus();
        searchEdit.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        searchEdit.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

        searchWatcher = new PlaylistAddSearchTextWatcher(this);

        searchEdit.addTextChangedListener(searchWatcher);

        allSongsRecycler = (RecyclerView) findViewById(R.id.allsongrec);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        allSongsRecycler.setLayoutManager(llm);

        // The adapter and filterSongs share filteredItems, so rows added there appear in this
        // list.
        allSongsAdapter = new IndexedSongAdapter(this, filteredItems);
        allSongsRecycler.setAdapter(allSongsAdapter);

        selectRecycler = (RecyclerView) findViewById(R.id.select);

        LinearLayoutManager llmdd = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectRecycler.setLayoutManager(llmdd);

        selectAdapter = new SelectionAdapter(this, selectedItems);
        selectRecycler.setAdapter(selectAdapter);

        // Loads the library in the background; nothing in onCreate assigns the title arrays, so
        // they stay null until something else does.
        LoadLibraryTask loadLibraryTask = new LoadLibraryTask(this);
        loadLibraryTask.execute();


        // A tap on a search result goes to SongSelectListener, and a tap in the selection strip
        // goes to SelectedItemRemoveListener.
        allSongsRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(getApplicationContext(), allSongsRecycler, new SongSelectListener(this)));
        selectRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(getApplicationContext(), allSongsRecycler, new SelectedItemRemoveListener(this)));

    }


    // Lists the entries of the current tab whose beginning matches the query
    void filterSongs(String str) {

        // The adapter is cleared before rebuilding; matches are then appended in the tab's
        // original order.
        allSongsAdapter.clear();

        // Reallocated on every call with a slot for each entry of the tab. It maps a row position
        // to an index in the title array. For example, matches at titles 3 and 7 give
        // matchIndices[0]=3 and matchIndices[1]=7.
        matchIndices = new int[tabMode == 0 ? allTitles.length : tabMode == 1 ? albumTitles.length : artistTitles.length];

        if (tabMode == 0) {

            int ind = 0;

            for (int i = 0; i < allTitles.length; i++) {

                String com;

                // An empty query lists every entry, so filteredItems and matchIndices cover the
                // whole tab.
                if (str.equals("")) {

                    SongItem songItem = new SongItem(allTitles[i],
                            allTitles[i],
                            "", 0L);
                    filteredItems.add(songItem);
                    matchIndices[ind++] = i;
                    continue;
                }

                // Only the first str.length() characters are compared. Both sides have the same
                // length, so the case-insensitive contains below acts as a prefix match: query
                // "ab" matches "Abba" ("Ab" lowered is "ab") but not "Cab". Entries shorter than
                // the query get an empty prefix and never match a non-empty query.
                if (allTitles[i].length() >= str.length()) {
                    com = allTitles[i].substring(0, str.length());
                } else {
                    com = "";
                }

                if (com.toLowerCase().contains((str.toLowerCase()))) {

                    SongItem songItem = new SongItem(allTitles[i],
                            allTitles[i],
                            "", 0L);
                    filteredItems.add(songItem);
                    matchIndices[ind++] = i;
                    continue;
                }


            }

            // Slots of matchIndices past the match count stay 0, so the number of added rows, not
            // the array length, bounds the valid positions.
            if (filteredItems.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } else if (tabMode == 1) {

            // Same filtering as tab 0, applied to albumTitles.
            int ind = 0;

            for (int i = 0; i < albumTitles.length; i++) {

                String com;

                if (str.equals("")) {

                    SongItem songItem = new SongItem(albumTitles[i],
                            albumTitles[i],
                            "", 0L);
                    filteredItems.add(songItem);
                    matchIndices[ind++] = i;
                    continue;
                }

                if (albumTitles[i].length() >= str.length()) {
                    com = albumTitles[i].substring(0, str.length());
                } else {
                    com = "";
                }

                if (com.toLowerCase().contains((str.toLowerCase()))) {

                    SongItem songItem = new SongItem(albumTitles[i],
                            albumTitles[i],
                            "", 0L);
                    filteredItems.add(songItem);
                    matchIndices[ind++] = i;
                    continue;
                }


            }

            if (filteredItems.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } else {

            // Any other tabMode filters artistTitles the same way.
            int ind = 0;

            for (int i = 0; i < artistTitles.length; i++) {

                String com;

                if (str.equals("")) {

                    SongItem songItem = new SongItem(artistTitles[i],
                            artistTitles[i],
                            "", 0L);
                    filteredItems.add(songItem);
                    matchIndices[ind++] = i;
                    continue;
                }

                if (artistTitles[i].length() >= str.length()) {
                    com = artistTitles[i].substring(0, str.length());
                } else {
                    com = "";
                }

                if (com.toLowerCase().contains((str.toLowerCase()))) {

                    SongItem songItem = new SongItem(artistTitles[i],
                            artistTitles[i],
                            "", 0L);

                    filteredItems.add(songItem);
                    matchIndices[ind++] = i;
                    continue;
                }


            }

            if (filteredItems.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_play_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * audioIds must be non-null. An empty array inserts nothing but still shows a toast reporting
     * 0 songs.
     */
    public void addSongsToPlaylist(Context context, Long[] audioIds, long playlistId) {

        int base = 0;

        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();

        // Only the largest existing play_order among the playlist's members is queried.
        String[] projection = new String[]{
                "max(play_order)",
        };

        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external",
                playlistId);

        try {

            cursor = resolver.query(uri, projection, null, null, null);

            // When the query returns a row, base is one above the current maximum, so new members
            // follow the existing ones. With no cursor or no row, base stays 0.
            if (cursor != null && cursor.moveToFirst()) {

                base = cursor.getInt(0) + 1;
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        // New members are appended after the current highest play order, in batches
        batchSize = 1000;
        // The loop steps by a fixed 1000, while batchSize shrinks only on the last pass. For 2500
        // ids, i=0 and i=1000 insert 1000 each, then i=2000 sets batchSize to 2500-2000 = 500.
        for (int i = 0; i < audioIds.length; i += 1000) {

            if (i + batchSize > audioIds.length) {
                batchSize = audioIds.length - i;
            }

            // A new array is made only when the length changes. Otherwise the previous call's
            // ContentValues objects are reused, and both keys are overwritten in every slot.
            if (batchValues == null || batchValues.length != batchSize) {
                batchValues = new ContentValues[batchSize];
            }

            for (int n = 0; n < batchSize; n++) {

                if (batchValues[n] == null) {
                    batchValues[n] = new ContentValues();
                }
                // Play order is base + i + n. With base 5, the fourth id of the second batch
                // (i=1000, n=3) gets 1008.
                batchValues[n].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER,
                        Integer.valueOf(base + i + n));
                batchValues[n].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, audioIds[i + n]);
            }

            // Each bulkInsert sends one batch; the returned count is ignored.
            resolver.bulkInsert(uri, batchValues);
        }

        // Reports the number of ids passed in, not a count returned by the inserts.
        Toast.makeText(context, audioIds.length + " song(s) inserted", Toast.LENGTH_SHORT).show();
    }

}
