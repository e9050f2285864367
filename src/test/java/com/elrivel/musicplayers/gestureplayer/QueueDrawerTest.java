/*
 * Robolectric tests for the right-hand queue drawer of MainActivity. They start playback from the
 * songs tab, then read, tap, swipe and drag rows of the queue RecyclerView, comparing what is
 * shown with the static PlaybackState.queue. Touch input is built as MotionEvents fed to the list,
 * with the test clock advanced between steps so animations and touch handling move on. Two tests
 * destroy the activity and start a new one to check that a queue saved in preferences, a song
 * queue or a list of file paths, is rebuilt. setUp keeps the ActivityController so tests can drive
 * the lifecycle.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.PlaylistActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The play queue in the main screen's right drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueDrawerTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        app = TestLibrary.install();
        controller = TestLibrary.startMain();
        main = controller.get();
    }

    /** Lets the display draw the window for the given time, so view animations run. */
    private void showFrames(long millis) {
        // Draws the decor view into an off-screen bitmap of the window's size after each 16 ms
        // step; 500 ms gives 32 steps, at times 0 to 496.
        View window = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (long time = 0; time < millis; time += 16) {
            TestLibrary.idle(16);
            window.draw(canvas);
        }
    }

    /**
     * Switches to the songs tab and taps the given row of the all-songs list; runStartedService
     * then runs the service that the tap started, so the player and queue are filled before the
     * caller looks.
     */
    private void playFromSongsTab(int row) {
        main.findViewById(R.id.songs).performClick();
        TestLibrary.idle(100);
        TestLibrary.tapRow((RecyclerView) main.findViewById(R.id.allsongrec), row);
        TestLibrary.runStartedService();
    }

    private RecyclerView queue() {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.queue_rec);
        // Lays the list out before returning it, so view holders for its rows exist when they are
        // looked up by position.
        TestLibrary.layout(list);
        return list;
    }

    private List<String> rows() {
        // Each row's songname text, in adapter order.
        return TestLibrary.rowTexts(queue(), R.id.songname);
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            // Song.toString is compared with the row texts, which in these tests are the titles.
            titles.add(song.toString());
        }
        return titles;
    }

    /** Moves a finger over the list from (x, fromY) to (toX, toY) in small steps. */
    private static void drag(RecyclerView list, float x, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        // Coordinates are in the list's own space, since the events go straight to
        // dispatchTouchEvent. The move is split into 20 linear steps 16 ms apart: for a swipe from
        // x 900 to 50 the first step lands at 857.5 and the tenth at 475.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 20; step++) {
            time += 16;
            TestLibrary.idle(16);
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 20, fromY + (toY - fromY) * step / 20, 0));
        }
        // The up event is stamped 16 ms after the last move, then a full second passes so swipe
        // and drop animations finish before the rows are read.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 16, MotionEvent.ACTION_UP, toX, toY, 0));
        TestLibrary.idle(1000);
    }

    @Test
    public void queuePanelOpensTheDrawerThatFollowsPlayback() {
        main.findViewById(R.id.queue).performClick();
        showFrames(500);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.RIGHT));
        // With nothing played yet, the queue is empty and the no_songs view shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_songs).getVisibility());

        playFromSongsTab(1);
        // Playing row 1 queues the whole song list in library order, not only the tapped song.
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song", "Charlie Song", "Delta Song"), rows());
        assertEquals(View.GONE, main.findViewById(R.id.no_songs).getVisibility());
        // Position 1 is the tapped Bravo Song, the row expected to show the visualiser.
        View playing = queue().findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, playing.findViewById(R.id.visualiser).getVisibility());
    }

    @Test
    public void tappingARowPlaysIt() {
        playFromSongsTab(0);
        TestLibrary.tapRow(queue(), 2);
        TestLibrary.runStartedService();
        assertEquals(DataSource.toDataSource(TestLibrary.path(2)),
                shadowOf(SongService.getMediaPlayer()).getDataSource());
        // The played index is also stored as "sno" in the "noti" preferences.
        assertEquals(2, app.getSharedPreferences("noti", 0).getInt("sno", -1));
    }

    @Test
    public void swipingARowLeftRemovesIt() {
        playFromSongsTab(0);
        RecyclerView list = queue();
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // Vertical centre of the third row; the finger slides from x 900 to 50 across it, a left
        // swipe that should remove Charlie Song from both the view and the static queue.
        float y = (row.getTop() + row.getBottom()) / 2f;
        drag(list, 900, y, 50, y);
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song", "Delta Song"), rows());
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song", "Delta Song"), titles(PlaybackState.queue));
    }

    @Test
    public void draggingTheHandleReordersTheQueue() {
        playFromSongsTab(0);
        RecyclerView list = queue();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View handle = first.findViewById(R.id.reorder);
        int[] handleAt = new int[2];
        int[] listAt = new int[2];
        handle.getLocationInWindow(handleAt);
        list.getLocationInWindow(listAt);
        // The handle's window position minus the list's gives its offset inside the list, plus
        // half its size to hit its centre. The drag then moves down by the top-to-top distance
        // between rows 0 and 2, so Alpha lands third while Bravo and Charlie move up.
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        drag(list, x, y, x, y + third.getTop() - first.getTop());
        assertEquals(Arrays.asList("Bravo Song", "Charlie Song", "Alpha Song", "Delta Song"), rows());
        assertEquals(Arrays.asList("Bravo Song", "Charlie Song", "Alpha Song", "Delta Song"), titles(PlaybackState.queue));
    }

    @Test
    public void savedQueueIsRestoredOnTheNextStart() {
        playFromSongsTab(3);
        // The activity is destroyed and the static PlaybackState lists are emptied, so the four
        // rows seen after the restart are not left over from those fields.
        controller.pause().stop().destroy();
        PlaybackState.queue = new ArrayList<>();
        PlaybackState.allSongs = new ArrayList<>();
        PlaybackState.paused = true;
        // The player's title marquee asks for frames forever; the display gives them at its own pace.
        ShadowChoreographer.setPaused(true);

        main = TestLibrary.startMain().get();
        // waitFor is used in place of a fixed idle, and it polls until four rows are shown.
        TestLibrary.waitFor(() -> rows().size() == 4);
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song", "Charlie Song", "Delta Song"), rows());
    }

    @Test
    public void folderQueueShowsFileNamesAndPlaysTheTappedFile() {
        controller.pause().stop().destroy();
        // Status 6 plus a JSON array of two file paths under "folders" is the saved state read on
        // start; the rows then show the file names in stored order, path(2) before path(0).
        app.getSharedPreferences("noti", 0).edit().putInt("status", 6).commit();
        app.getSharedPreferences("playing_queue", 0).edit()
                .putString("folders", "[\"" + TestLibrary.path(2) + "\",\"" + TestLibrary.path(0) + "\"]").commit();

        main = TestLibrary.startMain().get();
        TestLibrary.waitFor(() -> rows().size() == 2);
        assertEquals(Arrays.asList("Charlie Song.mp3", "Alpha Song.mp3"), rows());
        // Row 1 holds the second stored path, so tapping it plays path(0).
        TestLibrary.tapRow(queue(), 1);
        TestLibrary.runStartedService();
        assertEquals(DataSource.toDataSource(TestLibrary.path(0)),
                shadowOf(SongService.getMediaPlayer()).getDataSource());
    }

    @Test
    public void playlistAddedToTheQueueFillsTheDrawer() {
        // With 3 and 0 passed, the drawer is later expected to show Delta then Alpha, the fourth
        // and first songs of the list seen in the other tests.
        long id = TestLibrary.playlist(app, "Road", 3, 0);
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class,
                new Intent(app, PlaylistActivity.class).putExtra("id", id).putExtra("name", "Road"))
                .setup().get();
        // The playlist screen covers the main screen, which was stopped and started once before.
        controller.pause().stop().restart().start().resume().pause().stop();
        TestLibrary.idle(100);
        // The click asks for confirmation in an AlertDialog, and its positive button does the
        // adding.
        playlist.findViewById(R.id.add_to_queue).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLibrary.idle(100);
        // Though the main screen is stopped, its drawer shows the playlist's songs in playlist
        // order.
        assertEquals(Arrays.asList("Delta Song", "Alpha Song"), rows());
        assertEquals(Arrays.asList("Delta Song", "Alpha Song"), titles(PlaybackState.queue));
    }
}
