/*
 * Robolectric test that installs the test library, opens the equalizer screen from the main
 * screen's equalizer button, and checks what its controls write. The switch, the band spinner and
 * seek bar, and the volume seek bar are each expected to change the player's shared preferences,
 * the music stream volume and their text labels.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.support.v7.widget.SwitchCompat;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Activities.EqualizerActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The equalizer screen, opened from the main screen's equalizer panel.
 */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    private Application app;
    private EqualizerActivity equalizer;

    @Before
    public void setUp() {
        app = TestLibrary.install();
        MainActivity main = TestLibrary.startMain().get();
        main.findViewById(R.id.equalizer).performClick();
        // Robolectric only records the intent that the equalizer click started, so the equalizer
        // activity is built and set up from that recorded intent.
        ActivityController<EqualizerActivity> controller = Robolectric.buildActivity(EqualizerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        equalizer = controller.get();
    }

    @Test
    public void bandsSwitchAndVolumeAreSavedForThePlayer() {
        ((SwitchCompat) equalizer.findViewById(R.id.eq_switch)).setChecked(true);
        ((Spinner) equalizer.findViewById(R.id.bands)).setSelection(2);
        // The test idles between choosing the band and moving the seek bars, so the band seek bar
        // is moved only after the spinner change has been handled.
        TestLibrary.idle(10);
        ((SeekBar) equalizer.findViewById(R.id.band_seek)).setProgress(20);
        ((SeekBar) equalizer.findViewById(R.id.volume_seek)).setProgress(50);

        // Spinner index 2 is expected to be stored under key "3" with value 20, and key "5" must
        // stay unset, so only the selected band is written.
        SharedPreferences bands = app.getSharedPreferences("equilizer", 0);
        assertTrue(app.getSharedPreferences("eqon", 0).getBoolean("on", false));
        assertEquals(20, bands.getInt("3", -1));
        assertFalse(bands.contains("5"));
        assertEquals("5 db", ((TextView) equalizer.findViewById(R.id.band_level)).getText().toString());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Progress 50 of the volume bar should set half the stream maximum, with integer division;
        // a maximum of 15 would give 7.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("50 %", ((TextView) equalizer.findViewById(R.id.volume_text)).getText().toString());

        // The close button is expected to finish the equalizer activity.
        equalizer.findViewById(R.id.close).performClick();
        assertTrue(equalizer.isFinishing());
    }
}
