/*
 * Robolectric tests for the visualizer screen opened from the main screen's gesture_magic view.
 * With a song playing, it starts ShowcaseActivty, which shows the current title and registers one
 * PlaybackReceiver on the application; a tap finishes it and brings MainActivity back to the front
 * while the song keeps its source. With nothing playing, only a toast appears. setUp starts
 * MainActivity and calls stopShimmer on it before each test.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.content.Intent;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.ShowcaseActivty;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full-screen visualizer that the "gesture_magic" panel opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestLibrary.install();
        main = TestLibrary.startMain().get();
        TestLibrary.stopShimmer(main);
    }

    @Test
    public void showsThePlayingSongAndATapGoesBackToThePlayer() {
        // The playpause view is looked up inside the fragment holding the player, not the whole
        // activity, and the started service is run so the first song plays.
        main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView()
                .findViewById(R.id.playpause).performClick();
        TestLibrary.runStartedService();
        main.findViewById(R.id.gesture_magic).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowcaseActivty.class.getName(), next.getComponent().getClassName());
        // The extra pause and resume check that registering again on resume still leaves exactly
        // one PlaybackReceiver on the application.
        ShowcaseActivty showcase = Robolectric.buildActivity(ShowcaseActivty.class, next).setup().pause().resume().get();
        assertEquals(1, shadowOf(main.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getBroadcastReceiver().getClass().getSimpleName().equals("PlaybackReceiver")).count());
        TextView title = (TextView) showcase.findViewById(R.id.song_name);
        assertEquals("Alpha Song", title.getText().toString());
        assertEquals("Tap anywhere to go back to the player", ShadowToast.getTextOfLatestToast());
        showcase.findViewById(R.id.click_main).performClick();
        TestLibrary.idle(10);
        assertTrue(showcase.isFinishing());
        // REORDER_TO_FRONT brings the existing MainActivity forward instead of stacking a new one,
        // and playback stays on the first song.
        Intent back = shadowOf(showcase).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertEquals(DataSource.toDataSource(TestLibrary.path(0)),
                shadowOf(SongService.getMediaPlayer()).getDataSource());
    }

    @Test
    public void withNoSongPlayingItAsksForOne() {
        // Clears activities queued during setUp, so the null check below sees only what this click
        // starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.gesture_magic).performClick();
        assertEquals(main.getString(R.string.play_a_song), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
