/*
 * Robolectric tests for the sleep timer dialog reached from the fifth row of MainActivity's left
 * drawer. Helpers open the drawer, tap that row, set minutes and seconds on two NumberPickers and
 * press set. The tests then advance the clock and check SongService's player and
 * PlaybackState.paused. A timer is refused both before any song plays and after playback is
 * paused, and the status line of a reopened dialog tells whether one is on.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Dialog;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.elrivel.musicplayers.gestureplayer.dialogs.SleepTimerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The sleep timer in the main screen's left drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestLibrary.install();
        controller = TestLibrary.startMain();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void playFromSongsTab() {
        main.findViewById(R.id.songs).performClick();
        TestLibrary.idle(100);
        TestLibrary.tapRow((RecyclerView) main.findViewById(R.id.allsongrec), 0);
        TestLibrary.runStartedService();
        // Each timer test starts only once the player is confirmed running.
        assertTrue(SongService.getMediaPlayer().isPlaying());
    }

    private Dialog openSleepTimer() {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        // Waits 500 ms for the drawer to open before tapping row 4, the fifth entry; each call
        // adds those 500 ms to the clock.
        TestLibrary.idle(500);
        TestLibrary.tapRow((RecyclerView) main.findViewById(R.id.drawerList), 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SleepTimerDialog);
        return dialog;
    }

    private Dialog setTimer(int minutes, int seconds) {
        Dialog dialog = openSleepTimer();
        ((NumberPicker) dialog.findViewById(R.id.minutes)).setValue(minutes);
        ((NumberPicker) dialog.findViewById(R.id.seconds)).setValue(seconds);
        // The dialog is returned even after set, so callers can check that it closed.
        dialog.findViewById(R.id.set).performClick();
        return dialog;
    }

    private static String status(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.timer_status)).getText().toString();
    }

    @Test
    public void playbackStopsWhenTheTimeIsUp() {
        playFromSongsTab();
        Dialog dialog = setTimer(1, 30);
        assertFalse(dialog.isShowing());
        assertEquals("Sleep Timer successfully set", ShadowToast.getTextOfLatestToast());
        assertEquals("Sleep timer is on", status(openSleepTimer()));
        // The 500 ms spent reopening the drawer plus these 89000 ms leave about half a second of
        // the 90 s timer; 2000 ms more pass its end, so the player is stopped and marked paused.
        TestLibrary.idle(89000);
        assertTrue(SongService.getMediaPlayer().isPlaying());
        TestLibrary.idle(2000);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        assertTrue(PlaybackState.paused);
    }

    @Test
    public void cancelledTimerLetsThePlaybackGoOn() {
        playFromSongsTab();
        setTimer(0, 30);
        Dialog dialog = openSleepTimer();
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals("Sleep timer is off", status(dialog));
        // Cancelling resets the status line and the seconds picker to 0; then twice the 30 s set
        // time passes with the player still running.
        assertEquals(0, ((NumberPicker) dialog.findViewById(R.id.seconds)).getValue());
        TestLibrary.idle(60000);
        assertTrue(SongService.getMediaPlayer().isPlaying());
    }

    @Test
    public void timerIsRefusedUnlessSomethingPlays() {
        Dialog dialog = setTimer(0, 30);
        assertFalse(dialog.isShowing());
        assertEquals("Play a song to set the timer", ShadowToast.getTextOfLatestToast());
        assertEquals("Sleep timer is off", status(openSleepTimer()));

        playFromSongsTab();
        // The fab pauses playback here, so the second refusal covers a paused player, not one that
        // never started.
        main.findViewById(R.id.fab).performClick();
        TestLibrary.idle(10);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        // Clears the earlier identical refusal toast, so the next check passes only if the second
        // attempt shows it again.
        ShadowToast.reset();
        assertFalse(setTimer(0, 30).isShowing());
        assertEquals("Play a song to set the timer", ShadowToast.getTextOfLatestToast());
        assertEquals("Sleep timer is off", status(openSleepTimer()));
    }
}
