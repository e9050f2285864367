/*
 * Drawer fragment that lists the playback queue. onCreateView maps the "status" value in the
 * "noti" preferences to a source type and builds a QueueAdapter over queueItems. It attaches
 * left-swipe removal through ItemTouchHelper and drag-reorder through ItemDecorationHelper, then
 * fills the list from PlaybackState.folderQueue for folder playback or from PlaybackState.queue
 * otherwise. restoreQueue adds songs parsed from JSON to both the rows and the shared queue. The
 * host calls setUpDrawer to connect a DrawerToggle. Removals go to the adapter together with the
 * source type.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.DragSwipeCallback;
import com.elrivel.musicplayers.gestureplayer.Library.ItemDecorationHelper;
import com.elrivel.musicplayers.gestureplayer.Library.ItemRemovalListener;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.QueueAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QueueDrawer extends Fragment implements ItemRemovalListener {

    private static String TAG = QueueDrawer.class.getSimpleName();

    private RecyclerView queueList;
    private DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    FrameLayout bodyLayout;
    View titleView;
    private View toggleView;
    float offset;
    List<SongItem> queueItems = new ArrayList<>();
    QueueAdapter queueAdapter;
    private TextView emptyText;
    private static String[] labels = null;
    private Context context;
    String sourceType;

    int lastMoveFrom = 0;
    int lastMoveTo = 0;

    public QueueDrawer() {

    }

    /**
     * Before onCreateView has built the adapter, the NullPointerException is swallowed, so the
     * call does nothing.
     */
    public void refreshPlayingRows() {
        try {
            queueAdapter.refreshPlaying();
        } catch (NullPointerException e) {

        }
    }

    public void restoreQueue(String queueString) {
        try {
            Gson gson = new Gson();
            new StringListToken(this).getType();
            // The TypeToken subclass carries List<Song> as its generic type, which Gson needs
            // because a plain List class would lose the element type.
            Type songListType = new SongListToken(this).getType();
            SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("noti", this.getActivity().MODE_PRIVATE);
            // Status 6 is folder playback, whose queue is not restored from songs
            if (sharedPreferences.getInt("status", 0) != 6) {
                // Gson returns null for a null or empty string; the loop then throws a
                // NullPointerException, which is caught, so nothing is added and
                // notifyDataSetChanged is skipped.
                List<Song> queueSongs = gson.fromJson(queueString, songListType);
                for (Song song : queueSongs) {
                    SongItem songItem = new SongItem();

                    songItem.setText("" + song.toString());

                    queueItems.add(songItem);
                    // The shared queue is not cleared first, so restoring the same string twice
                    // adds every song twice.
                    PlaybackState.queue.add(song);
                    // The empty label is hidden inside the loop, so it stays visible unless at
                    // least one song was parsed.
                    emptyText.setVisibility(View.GONE);
                }
            }
            queueAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {

        }
    }

    /**
     * Rebuilds the rows from the shared queue, using each Song's toString as the row text, then
     * shows the empty label only when the queue has no songs.
     */
    public void loadSongQueue() {
        Log.d("Q SIZE", "" + PlaybackState.queue.size());
        queueAdapter.clearEntries();
        for (Song song : PlaybackState.queue) {
            SongItem songItem = new SongItem();

            songItem.setText("" + song.toString());

            queueItems.add(songItem);
        }

        queueAdapter.notifyDataSetChanged();
        if (PlaybackState.queue.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    public void loadFolderQueue() {
        queueAdapter.clearEntries();
        for (String path : PlaybackState.folderQueue) {


            // Keeps the text after the last '/'; "/sdcard/Music/a.mp3" gives "a.mp3", and a path
            // with no '/' gives lastIndexOf -1 + 1 = 0, so the whole path is kept.
            String filename = path.substring(path.lastIndexOf("/") + 1, path.length());

            SongItem songItem = new SongItem();

            songItem.setText(filename);

            queueItems.add(songItem);
        }

        queueAdapter.notifyDataSetChanged();
        if (PlaybackState.folderQueue.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.queuedrawer, container, false);

        SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("noti", this.getActivity().MODE_PRIVATE);
        // Status 0 maps to "", 1 to "albumb", 4 to "genre", 5 to "playlist", 6 to "folder", 7 to
        // "fav" and 8 to "intent"; any other value, such as 2, 3 or 11, maps to "artist".
        if (sharedPreferences.getInt("status", 0) == 0) {
            sourceType = "";
        } else if (sharedPreferences.getInt("status", 0) == 1) {
            sourceType = "albumb";
        } else if (sharedPreferences.getInt("status", 0) == 4) {
            sourceType = "genre";
        } else if (sharedPreferences.getInt("status", 0) == 5) {
            sourceType = "playlist";
        } else if (sharedPreferences.getInt("status", 0) == 6) {
            sourceType = "folder";
        } else if (sharedPreferences.getInt("status", 0) == 7) {
            sourceType = "fav";
        } else if (sharedPreferences.getInt("status", 0) == 8) {
            sourceType = "intent";
        } else {
            sourceType = "artist";
        }
        queueList = (RecyclerView) layout.findViewById(R.id.queue_rec);
        emptyText = (TextView) layout.findViewById(R.id.no_songs);
        queueAdapter = new QueueAdapter(getActivity(), queueItems, sourceType);

        ItemDecorationHelper decoration = new ItemDecorationHelper();
        context = getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        queueList.setLayoutManager(manager);
        queueList.setAdapter(queueAdapter);

        decoration.setDragHandleId(R.id.reorder);

        // The callback receives ItemTouchHelper.LEFT and this fragment, which implements
        // ItemRemovalListener, so swiped rows end up in onItemRemoved.
        DragSwipeCallback callback = new DragSwipeCallback(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);

        touchHelper.attachToRecyclerView(queueList);

        // Rows are dragged by the R.id.reorder handle set above, and finished moves are reported
        // to QueueMoveListener.
        decoration.setOnItemMovedListener(new QueueMoveListener(this));

        queueList.addItemDecoration(decoration);
        queueList.addOnItemTouchListener(decoration);
        queueList.addOnScrollListener(decoration.getScrollListener());

        // Folder playback lists file names from folderQueue; every other source lists Song entries
        // from PlaybackState.queue.
        if (sourceType.equals("folder")) {
            loadFolderQueue();
        } else {
            loadSongQueue();
        }

        return layout;
    }

    /**
     * Looks up views in the activity, so the activity's layout must already be set. The view found
     * for bodyLayoutId goes into titleView, while bodyLayout always comes from R.id.body.
     */
    public void setUpDrawer(int drawerToggleId, int bodyLayoutId, DrawerLayout drawerLayout, Toolbar toolbar) {
        toggleView = getActivity().findViewById(drawerToggleId);
        titleView = getActivity().findViewById(bodyLayoutId);
        this.drawerLayout = drawerLayout;
        this.bodyLayout = (FrameLayout) getActivity().findViewById(R.id.body);

        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);

        drawerLayout.setDrawerListener(drawerToggle);
        // SyncStateTask is posted to the DrawerLayout's queue, so it runs on the UI thread after
        // setUpDrawer returns.
        drawerLayout.post(new SyncStateTask(this));
    }

    /**
     * The adapter removes the row at toPos and receives sourceType; fromPos is not passed on.
     */
    @Override
    public void onItemRemoved(RecyclerView.ViewHolder holder, int fromPos, int toPos) {
        queueAdapter.removeEntryAndNotify(toPos, sourceType);
    }
}
