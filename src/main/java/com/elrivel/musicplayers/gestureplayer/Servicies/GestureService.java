/*
 * Runs a full-screen overlay window where the user draws a gesture to start playback of a stored
 * album, artist, genre or playlist. onStartCommand inflates the layout inside a BackKeyLayout,
 * attaches it through WindowManager, and starts LoadGesturesTask, which fills gestureItems,
 * savedGestures, gestureLibrary and the strip adapter. When a stroke ends, GestureRecognizeTask
 * runs a second later and calls playGestureItem for the matching entries. playGestureItem sets
 * PlaybackState, writes the shared preferences that SongCompletionListener reads, starts
 * SongService and broadcasts an update. The listener classes read rootView and overlayLayout
 * directly so they can remove the window before stopping the service.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.graphics.PixelFormat;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;
import com.elrivel.musicplayers.gestureplayer.Helper.GestureItem;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.GestureStripAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GestureService extends Service implements GestureOverlayView.OnGestureListener, GestureOverlayView.OnGesturePerformedListener {

    private GestureOverlayView gestureOverlay;
    private Button addGestureButton;

    //Normal Stuffs For the popup
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    /**
     * This is the view actually added to WindowManager, so every teardown path passes it to
     * removeView, not rootView.
     */
    RelativeLayout overlayLayout;//for handling Back press
    /**
     * A non-null value means the overlay is attached. Each teardown path sets it to null after
     * removing the window.
     */
    View rootView;

    ImageButton closeButton;
    ExecutorService executor;
    RecyclerView gestureRecycler;
    RelativeLayout showGesturesLayout;

    /**
     * Assigned on a background thread by LoadGesturesTask, and stays null until that work
     * finishes.
     */
    List<GestureEntry> gestureItems;
    /**
     * Passed to GestureStripAdapter at creation. LoadGesturesTask appends to it and then notifies
     * the adapter.
     */
    List<GestureItem> savedGestures = new ArrayList<>();

    GestureStripAdapter adapter;
    /**
     * Holds gestures keyed by the same names as GestureEntry.getGestureName, so a prediction's
     * name leads back to its stored entry.
     */
    GestureLibrary gestureLibrary;

    public GestureService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        executor = Executors.newSingleThreadExecutor();
        // Builds a full-screen, translucent TYPE_PHONE window shown above other apps.
        // FLAG_NOT_FOCUSABLE is not set, so the window can take key focus, and BackKeyLayout can
        // receive the back key.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The inflated layout is wrapped in BackKeyLayout so that its dispatchKeyEvent sees key
        // events for the whole window.
        overlayLayout = new BackKeyLayout(this, this);//override layout for Back button press handling
        rootView = inflater.inflate(R.layout.notification_gesture, null);
        overlayLayout.addView(rootView);
        windowManager.addView(overlayLayout, layoutParams);//Add View to display

        closeButton = (ImageButton) rootView.findViewById(R.id.close);
        gestureRecycler = (RecyclerView) rootView.findViewById(R.id.gesrec);
        showGesturesLayout = (RelativeLayout) rootView.findViewById(R.id.show_ges);

        gestureOverlay = (GestureOverlayView) rootView.findViewById(R.id.gestures);
        addGestureButton = (Button) rootView.findViewById(R.id.add_gesture);
        // The adapter and library must exist before loadGestures, because LoadGesturesTask's
        // onPostExecute writes to both.
        adapter = new GestureStripAdapter(this,savedGestures);
        gestureLibrary = new InMemoryGestureLibrary(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gestureRecycler.setLayoutManager(linearLayoutManager);
        gestureRecycler.setAdapter(adapter);
        // Returns at once; the strip and the library are filled later, on the main thread.
        loadGestures();
        // Of the gesture callbacks below, only onGestureEnded does any work.
        gestureOverlay.addOnGestureListener(this);
        addGestureButton.setOnClickListener(new AddGestureClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));


        // The intent is never read, so a sticky restart with a null intent builds the same
        // overlay.
        return START_STICKY;
    }

    /**
     * Creates a new task on each call, since an AsyncTask instance can be executed only once.
     */
    public void loadGestures() {
        LoadGesturesTask task = new LoadGesturesTask(this);
        task.execute();

    }

    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {

        // The Handler binds to the calling thread's looper. For overlay touch callbacks that is
        // the main thread, so the task and its Toasts run there after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new GestureRecognizeTask(this, overlay), 1000);
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {

    }

    /**
     * Chooses the branch by an exact, case-sensitive type string, and any type other than Album,
     * Artist or Genre takes the playlist path. The status written to "noti" and the "ii" extra
     * share one code per branch (1, 2, 4, 5), which SongCompletionListener maps back to a source.
     * For example, Genre writes status 4, which becomes "genre" and leads to
     * PlaybackController.next with 4.
     */
    public void playGestureItem(GestureEntry item) {

        if (item.getType().equals("Album")) {

            // Album songs are looked up by album name, with an empty second argument.
            PlaybackState.albumSongs = MusicLibrary.getAlbumSongs(this, item.getName(), "");

            PlaybackState.paused = false;
            PlaybackState.position = 0;
            PlaybackState.queue = PlaybackState.albumSongs;
            Intent playIntent = new Intent(GestureService.this,
                    SongService.class);
            // Each branch forces shuffle off. SongCompletionListener reads this preference when
            // the song ends, so the queue advances in order.
            SharedPreferences.Editor shuffleEditor = getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle",false);
            // commit writes synchronously, so the preferences are already stored when SongService
            // is started below.
            shuffleEditor.commit();
            SharedPreferences.Editor notiEditor = getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            notiEditor.putInt("status", 1);
            notiEditor.putString("name", item.getName());
            // Only the Album path clears artname and seek; the other paths leave those keys as
            // they were.
            notiEditor.putString("artname", "");
            notiEditor.putInt("seek", 0);
            notiEditor.putInt("sno", 0);
            notiEditor.commit();
            startService(playIntent);
            Intent i = new Intent();
            i.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
            Bundle extras = new Bundle();
            extras.putInt("ii", 1);
            i.putExtras(extras);
            sendBroadcast(i);

        } else if (item.getType().equals("Artist")) {

            // Artist is looked up by name, and only this branch also passes status and name extras
            // to SongService.
            PlaybackState.artistSongs = MusicLibrary.getArtistSongs(this, item.getName());

            PlaybackState.paused = false;
            PlaybackState.position = 0;
            PlaybackState.queue = PlaybackState.artistSongs;
            Intent playIntent = new Intent(GestureService.this,
                    SongService.class);
            Bundle data = new Bundle();
            SharedPreferences.Editor notiEditor = getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            notiEditor.putInt("status", 2);
            notiEditor.putString("artname", item.getName());
            notiEditor.putInt("sno",0);
            SharedPreferences.Editor shuffleEditor = getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle", false);
            shuffleEditor.commit();
            notiEditor.commit();
            data.putString("status", "artist");
            data.putString("name", item.getName());
            playIntent.putExtras(data);
            startService(playIntent);
            Intent i = new Intent();
            i.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
            Bundle extras = new Bundle();
            extras.putInt("ii", 2);
            i.putExtras(extras);
            sendBroadcast(i);

        } else if (item.getType().equals("Genre")) {

            // A non-numeric id makes Long.parseLong throw NumberFormatException before any
            // playback state changes.
            PlaybackState.genreSongs = MusicLibrary.getGenreSongs(this, Long.parseLong(item.getId()));

            PlaybackState.paused = false;
            PlaybackState.position = 0;
            PlaybackState.queue = PlaybackState.genreSongs;
            Intent playIntent = new Intent(GestureService.this,
                    SongService.class);
            SharedPreferences.Editor notiEditor = getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            notiEditor.putInt("status", 4);
            notiEditor.putString("name", item.getName());
            // Genre stores its id under "genid", while the playlist branch uses "playid".
            notiEditor.putLong("genid", Long.parseLong(item.getId()));
            notiEditor.putInt("sno", 0);
            SharedPreferences.Editor shuffleEditor = getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle", false);
            shuffleEditor.commit();
            notiEditor.commit();
            startService(playIntent);
            Intent i = new Intent();
            i.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
            Bundle extras = new Bundle();
            extras.putInt("ii", 4);
            i.putExtras(extras);
            sendBroadcast(i);

        } else {

            // Like the Genre branch, this requires a numeric id; otherwise it throws before
            // PlaybackState is touched.
            PlaybackState.playlistSongs = MusicLibrary.getPlaylistSongs(this, Long.parseLong(item.getId()));

            PlaybackState.paused = false;
            PlaybackState.position = 0;
            PlaybackState.queue = (ArrayList) PlaybackState.playlistSongs;
            SharedPreferences.Editor shuffleEditor = getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle", false);
            shuffleEditor.commit();
            Intent playIntent = new Intent(GestureService.this,
                    SongService.class);
            SharedPreferences.Editor notiEditor = getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            notiEditor.putInt("status", 5);
            notiEditor.putInt("sno", 0);
            notiEditor.putString("name", item.getName());
            notiEditor.putLong("playid", Long.parseLong(item.getId()));
            notiEditor.commit();
            startService(playIntent);

            // The broadcast goes out only after SongService has been started.
            Intent i = new Intent();
            i.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
            Bundle extras = new Bundle();
            extras.putInt("ii", 5);
            i.putExtras(extras);
            sendBroadcast(i);

        }
    }

}
