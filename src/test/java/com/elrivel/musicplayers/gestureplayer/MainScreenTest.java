/*
 * Exercises MainActivity under Robolectric on a freshly installed TestLibrary. It checks which
 * screen or dialog each drawer item opens, and which fragment, indicator and mini play button each
 * tab shows. It also covers the mini button's pause and resume, the rating dialog on the first
 * back press, the two-press exit and the side swap. setUp starts the activity before every test,
 * and started activities are read from the activity's shadow queue, where each read removes one.
 * The rating tests lay the dialog out, tap its bar with touch events and read the outcome from
 * preferences.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.elrivel.musicplayers.gestureplayer.Activities.EqualizerActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.GestureAddActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.RatingDialog;
import com.elrivel.musicplayers.gestureplayer.Fragments.AlbumFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.AllSongsFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.ArtistFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.FoldersFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.GenreFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.GestureFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.PlayerFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.PlaylistFragment;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.elrivel.musicplayers.gestureplayer.dialogs.SleepTimerDialog;
import com.elrivel.musicplayers.gestureplayer.dialogs.SwapDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its left drawer, tabs and panels.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestLibrary.install();
        controller = TestLibrary.startMain();
        main = controller.get();
    }

    /**
     * Unlike the library tests' helper, no wait follows the tap, so checks run straight after it.
     */
    private void tapDrawerItem(int position) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        TestLibrary.idle(500);
        TestLibrary.tapRow((RecyclerView) main.findViewById(R.id.drawerList), position);
    }

    /**
     * An intent with no component is a wrapper, as a chooser sends; the action of the intent
     * inside EXTRA_INTENT is returned instead of a class name.
     */
    private String nextActivity() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName()
                : ((Intent) next.getParcelableExtra(Intent.EXTRA_INTENT)).getAction();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        tapDrawerItem(0);
        assertEquals(EqualizerActivity.class.getName(), nextActivity());
        tapDrawerItem(1);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof FoldersFragment);
        tapDrawerItem(2);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof GenreFragment);
        tapDrawerItem(3);
        assertEquals(GestureAddActivity.class.getName(), nextActivity());
        tapDrawerItem(4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SleepTimerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        tapDrawerItem(5);
        assertEquals(Intent.ACTION_VIEW, nextActivity());
        tapDrawerItem(6);
        // Item 6 is started unwrapped, so its action is read directly; nextActivity would find no
        // wrapped intent in it.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        tapDrawerItem(7);
        assertEquals(Intent.ACTION_SEND, nextActivity());
        tapDrawerItem(8);
        assertEquals(Intent.ACTION_VIEW, nextActivity());
    }

    /**
     * One indicator per tab; each tab shows only its own and hides the rest.
     */
    private static final int[] INDICATORS = {R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5, R.id.v7, R.id.v8, R.id.v11};

    /**
     * fab is the mini play button's expected visibility, not a view.
     */
    private void assertTab(int panel, Class<?> fragment, int indicator, int fab) {
        main.findViewById(panel).performClick();
        TestLibrary.idle(100);
        assertTrue(fragment.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fragment)));
        for (int id : INDICATORS) {
            assertEquals(id == indicator ? View.VISIBLE : View.GONE, main.findViewById(id).getVisibility());
        }
        assertEquals(fab, miniButton().getVisibility());
    }

    @Test
    public void tabsShowTheirScreens() {
        assertTab(R.id.songs, AllSongsFragment.class, R.id.v2, View.VISIBLE);
        assertTab(R.id.album, AlbumFragment.class, R.id.v3, View.VISIBLE);
        assertTab(R.id.artist, ArtistFragment.class, R.id.v4, View.VISIBLE);
        assertTab(R.id.playlist, PlaylistFragment.class, R.id.v5, View.VISIBLE);
        // The gestures and now-playing tabs hide the mini button.
        assertTab(R.id.gestures, GestureFragment.class, R.id.v11, View.GONE);
        assertTab(R.id.now_playing, PlayerFragment.class, R.id.v1, View.GONE);
        // Only four taps log an analytics event, in tap order; the songs and now-playing taps add
        // none.
        List<String> events = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(main).getLoggedEvents()) {
            events.add(event.name);
        }
        assertEquals(Arrays.asList("Album", "Artist", "Playlist", "Gestures"), events);
    }

    private View miniButton() {
        return main.findViewById(R.id.adjust).findViewById(R.id.fab);
    }

    private static int icon(View button) {
        // Returns the drawable's resource id, so icon checks compare ids rather than drawables.
        return shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void miniButtonPausesAndResumesPlayback() {
        main.findViewById(R.id.songs).performClick();
        TestLibrary.idle(100);
        View fab = miniButton();
        // With nothing played yet, the first click only marks playback as paused and starts no
        // service.
        fab.performClick();
        assertTrue(PlaybackState.paused);
        assertNull(shadowOf(main.getApplication()).getNextStartedService());

        TestLibrary.tapRow((RecyclerView) main.findViewById(R.id.allsongrec), 0);
        TestLibrary.runStartedService();
        // After a song starts, each click toggles the player and swaps the icon between play and
        // pause.
        fab.performClick();
        TestLibrary.idle(10);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.play_primary, icon(fab));
        fab.performClick();
        TestLibrary.idle(10);
        assertTrue(SongService.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.pause_primary, icon(fab));
    }

    /** Taps the rating bar of the rating dialog at the given share of its width. */
    private static void rate(Dialog dialog, float share) {
        // Laying out first gives the bar a real width; at width 0, every share would touch x = 0.
        TestLibrary.layout(dialog.getWindow().getDecorView());
        View bar = dialog.findViewById(R.id.ratingBar);
        // For a 500-pixel bar, a share of 0.99 touches at 495, near the last star, and 0.3 touches
        // at 150.
        float x = bar.getWidth() * share;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down, then an up 50 ms later at the same point, makes one tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestLibrary.idle(10);
    }

    private boolean openedStorePage() {
        // Reads started activities until one views the store's details page; once one matches, any
        // later starts stay unread.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())
                    && next.getDataString().startsWith("https://play.google.com/store/apps/details")) {
                return true;
            }
        }
        return false;
    }

    private boolean rated() {
        return main.getSharedPreferences("stt", 0).getBoolean("status", false);
    }

    @Test
    public void firstBackAsksForARatingAndFiveStarsOpenTheStore() {
        // The first back press shows the rating dialog instead of leaving.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog);
        assertFalse(main.isFinishing());
        // A touch near the right end gives the top rating, which records it, closes the dialog and
        // opens the store.
        rate(dialog, 0.99f);
        assertTrue(rated());
        assertFalse(dialog.isShowing());
        assertTrue(openedStorePage());
    }

    @Test
    public void lowRatingIsOnlyThankedAndAskedOnce() {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        rate(dialog, 0.3f);
        assertTrue(rated());
        assertEquals("Thank you for the rating. We will improve our application", ShadowToast.getTextOfLatestToast());
        assertFalse(openedStorePage());
        main.onBackPressed();
        // The second back press shows no new dialog; the latest one is still the first.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void notNowLeavesWithoutRating() {
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.notnow).performClick();
        assertTrue(main.isFinishing());
        assertFalse(rated());
    }

    @Test
    public void secondBackWithinTwoSecondsSavesTheQueueAndLeaves() {
        // Marked as rated, so back presses skip the rating dialog and reach the exit check.
        main.getSharedPreferences("stt", 0).edit().putBoolean("status", true).commit();
        main.findViewById(R.id.songs).performClick();
        TestLibrary.idle(100);
        TestLibrary.tapRow((RecyclerView) main.findViewById(R.id.allsongrec), 1);
        TestLibrary.runStartedService();

        // The first press only shows the hint in the coordinator layout.
        main.onBackPressed();
        TestLibrary.idle(300);
        assertTrue(TestLibrary.shows(main.findViewById(R.id.coordinatorLayout), main.getString(R.string.press_back_again_to_exit)));
        // After two seconds the window has passed, so the next press starts a new one instead of
        // leaving.
        TestLibrary.idle(2000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A press right after that one closes the screen and saves a queue that holds songs
        // besides the playing Bravo Song.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        String saved = main.getSharedPreferences("playing_queue", 0).getString("queue", "");
        assertTrue(saved, saved.contains("Alpha Song") && saved.contains("Delta Song"));
    }

    @Test
    public void swapMovesTheControlsToTheOtherSide() {
        main.findViewById(R.id.swap).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SwapDialog);
        // Saving stores the right side, closes this screen and restarts the main screen with a
        // swap flag.
        dialog.findViewById(R.id.save).performClick();
        assertEquals("right", main.getSharedPreferences("SWAP", 0).getString("side", "left"));
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("swap", false));

        // The restart is built by hand from the started intent; then the drawer panel's x is
        // compared with the content's.
        MainActivity swapped = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestLibrary.idle(100);
        int[] panel = new int[2];
        int[] content = new int[2];
        swapped.findViewById(R.id.scroll).getLocationInWindow(panel);
        swapped.findViewById(R.id.coordinatorLayout).getLocationInWindow(content);
        assertTrue(panel[0] > content[0]);
    }
}
