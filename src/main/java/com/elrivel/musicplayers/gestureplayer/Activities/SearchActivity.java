/*
 * Search screen that filters song, album or artist names by what the user types. onCreate binds
 * the views, starts SearchLoadTask and marks the songs tab as selected. It also connects the
 * clear, cancel and three tab controls to listener objects that hold this activity. filterSongs
 * does the matching: it picks the name array for the current searchMode and keeps each name that
 * starts with the query, ignoring case. It records each kept name's source index in matchIndexes
 * so that a result row can be mapped back.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.SearchResultAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    EditText searchInput;
    RelativeLayout songsLayout;
    RelativeLayout albumLayout;
    RelativeLayout artistLayout;
    RelativeLayout fragmentContainer;
    /**
     * This selects the names filterSongs searches: 0 for songs, 1 for albums, and any other value
     * for artists. It starts at 0, which matches the songs tab highlighted in onCreate.
     */
    int searchMode;
    TextView songsLabel;
    TextView albumLabel;
    TextView artistLabel;
    private Button cancelButton;
    ImageView clearButton;
    ProgressDialog progressDialog;
    String[] songNames;
    String[] albumNames;
    long[] songIds;
    long[] albumIds;
    long[] artistIds;
    String[] artistNames;
    int[] matchIndexes;
    private RecyclerView recyclerView;
    private List<SongItem> results = new ArrayList<>();
    SearchResultAdapter adapter;
    String query = "";
    private ArrayList<String> recentSearches = new ArrayList<>();
    ArrayList<Song> songList = new ArrayList<>();
    Type listType = new SearchTypeToken(this).getType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations makes the screen appear without a transition animation.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_search);
        new SearchLoadTask(this).execute();

        searchInput = (EditText) findViewById(R.id.search_edit);
        songsLayout = (RelativeLayout) findViewById(R.id.songs);
        albumLayout = (RelativeLayout) findViewById(R.id.album);
        artistLayout = (RelativeLayout) findViewById(R.id.artist);
        fragmentContainer = (RelativeLayout) findViewById(R.id.fragment_container);
        songsLabel = (TextView) findViewById(R.id.st);
        albumLabel = (TextView) findViewById(R.id.at);
        artistLabel = (TextView) findViewById(R.id.art);
        cancelButton = (Button) findViewById(R.id.cancel);
        clearButton = (ImageView) findViewById(R.id.cancel_edit);
        cancelButton.setOnClickListener(new CloseClickListener(this));
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        // The text is set before the watcher is added below, so this prefill does not fire
        // SearchActivityTextWatcher.
        if(getIntent().hasExtra("string")){
            searchInput.setText(getIntent().getExtras().getString("string"));
        }

        searchInput.addTextChangedListener(new SearchActivityTextWatcher(this));

        // Highlighting the songs tab here matches the default searchMode of 0.
        songsLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_opaque));
        songsLabel.setTextColor(getResources().getColor(R.color.colorPrimary));

        songsLayout.setOnClickListener(new SelectFirstTabListener(this));

        albumLayout.setOnClickListener(new SelectSecondTabListener(this));


        artistLayout.setOnClickListener(new SelectThirdTabListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.search_recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built with the same results list that filterSongs adds its rows to.
        adapter = new SearchResultAdapter(this, results);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getApplicationContext(), recyclerView, new SearchItemClickListener(this)));
    }


    // Collects the names whose beginning matches the query for the current tab
    void filterSongs(String q) {
        adapter.clear();
        String tmp;
        // matchIndexes[k] holds the source-array index of the k-th result row. It has room for
        // every name of the tab.
        matchIndexes = new int[searchMode == 0 ? songNames.length : searchMode == 1 ? albumNames.length : artistNames.length];
        if (searchMode == 0) {
            int count = 0;
            for (int i = 0; i < songNames.length; i++) {
                // Only the first q.length() characters are compared. A name shorter than the query
                // becomes an empty string, which never contains a non-empty query.
                if (songNames[i].length() >= q.length()) {
                    tmp = songNames[i].substring(0, q.length());
                } else {
                    tmp = "";
                }
                // Because tmp is as long as q, contains works as a case-insensitive prefix test.
                // Example: q "ab" keeps "Abba" (prefix "Ab") but not "Cab" (prefix "Ca"). An empty
                // q keeps every name.
                if (tmp.toLowerCase().contains(q.toLowerCase())) {
                    // The name fills both of the first two SongItem fields, and the last two get
                    // an empty string and 0.
                    SongItem item = new SongItem(songNames[i],songNames[i],"",0L);
                    results.add(item);
                    matchIndexes[count++] = i;
                }
            }
        } else if(searchMode==1){
            int count = 0;
            for (int i = 0; i < albumNames.length; i++) {
                // This is the same prefix test as the songs branch, run over albumNames.
                if (albumNames[i].length() >= q.length()) {
                    tmp = albumNames[i].substring(0, q.length());
                } else {
                    tmp = "";
                }
                if (tmp.toLowerCase().contains(q.toLowerCase())) {

                    SongItem item = new SongItem(albumNames[i], albumNames[i], "", 0L);
                    results.add(item);
                    matchIndexes[count++] = i;
                }
            }
        } else{
            int count = 0;
            for (int i = 0; i < artistNames.length; i++) {
                // This branch is reached for any searchMode other than 0 or 1.
                if (artistNames[i].length() >= q.length()) {
                    tmp = artistNames[i].substring(0, q.length());
                } else {
                    tmp = "";
                }
                if (tmp.toLowerCase().contains(q.toLowerCase())) {
                    SongItem item = new SongItem(artistNames[i], artistNames[i], "", 0L);
                    results.add(item);
                    matchIndexes[count++] = i;
                }
            }
        }
    }
}
