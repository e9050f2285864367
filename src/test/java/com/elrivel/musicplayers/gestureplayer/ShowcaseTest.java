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
    public void showsThePlayingSongAndATapPlaysTheNext() {
        main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView()
                .findViewById(R.id.playpause).performClick();
        TestLibrary.runStartedService();
        main.findViewById(R.id.gesture_magic).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowcaseActivty.class.getName(), next.getComponent().getClassName());
        ShowcaseActivty showcase = Robolectric.buildActivity(ShowcaseActivty.class, next).setup().get();
        TextView title = (TextView) showcase.findViewById(R.id.song_name);
        assertEquals("Alpha Song", title.getText().toString());
        assertEquals(showcase.getString(R.string.click_anywhere), ShadowToast.getTextOfLatestToast());
        showcase.findViewById(R.id.click_main).performClick();
        TestLibrary.idle(10);
        assertEquals(DataSource.toDataSource(TestLibrary.path(1)),
                shadowOf(SongService.getMediaPlayer()).getDataSource());
        assertEquals("Bravo Song - Ann Arbor - First Album", title.getText().toString());
    }

    @Test
    public void withNoSongPlayingItAsksForOne() {
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.gesture_magic).performClick();
        assertEquals(main.getString(R.string.play_a_song), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
