/*
 * Runs SongService directly through Robolectric's service controller on TestLibrary's four songs.
 * It checks playback, pause and resume, next and previous under repeat and shuffle, seeking, track
 * end, audio focus, headset and notification broadcasts, an unplayable file, and the queue saved
 * on destroy. Each test writes the preferences and PlaybackState fields that play() sets before
 * starting the service, since the service picks its song from them. The tests then drive it
 * through PlaybackController, broadcasts or the captured focus listener. Results are read from
 * SongService's static media player and its shadow, from PlaybackState and from preferences.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Background playback: SongService started the way the app's song rows start it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = TestLibrary.install();
    }

    /** Starts the service on the whole library at the given row, as a song row tap does. */
    private ServiceController<SongService> play(int row) {
        // Written before the service starts, since it picks its song from these values and from
        // the two PlaybackState fields; seek 0 starts at the beginning.
        app.getSharedPreferences("noti", 0).edit().putInt("status", 0).putInt("sno", row).putInt("seek", 0).commit();
        PlaybackState.paused = false;
        PlaybackState.position = row;
        // Created and given one start command with id 1; a later start in a test uses id 2.
        ServiceController<SongService> service = Robolectric.buildService(SongService.class,
                new Intent(app, SongService.class)).create().startCommand(0, 1);
        TestLibrary.idle(10);
        return service;
    }

    private static DataSource source() {
        return shadowOf(SongService.getMediaPlayer()).getDataSource();
    }

    @Test
    public void playsTheChosenSongWithItsNotification() {
        ServiceController<SongService> service = play(1);
        assertTrue(SongService.getMediaPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(TestLibrary.path(1)), source());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        // The queue holds all four library songs, not just the chosen one.
        assertEquals(4, PlaybackState.queue.size());
    }

    @Test
    public void pauseAndResumeKeepThePosition() {
        play(0);
        // Five seconds of play before the pause, so the saved seek must be at least 5000 ms.
        TestLibrary.idle(5000);
        PlaybackController.pause(app);
        TestLibrary.idle(10);
        MediaPlayer player = SongService.getMediaPlayer();
        assertFalse(player.isPlaying());
        assertTrue(PlaybackState.paused);
        int saved = app.getSharedPreferences("noti", 0).getInt("seek", -1);
        assertTrue(saved >= 5000);
        PlaybackController.play(app);
        TestLibrary.idle(10);
        assertTrue(player.isPlaying());
        assertFalse(PlaybackState.paused);
        // Resuming continues from the saved position rather than restarting the song.
        assertTrue(player.getCurrentPosition() >= saved);
    }

    @Test
    public void swipingTheAppAwayWhilePausedKeepsItPaused() {
        ServiceController<SongService> service = play(0);
        PlaybackController.pause(app);
        TestLibrary.idle(10);
        service.get().onTaskRemoved(new Intent());
        TestLibrary.idle(10);
        // A start the service asks for reaches it as it runs, as the system would deliver it.
        Intent start = shadowOf(app).getNextStartedService();
        if (start != null) {
            service.withIntent(start).startCommand(0, 2);
        }
        TestLibrary.idle(10);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        assertTrue(PlaybackState.paused);
    }

    @Test
    public void nextAndPreviousFollowRepeat() {
        // Starting at row 2, two nexts reach the end of the four-song list.
        play(2);
        PlaybackController.next(app);
        TestLibrary.idle(10);
        assertEquals(DataSource.toDataSource(TestLibrary.path(3)), source());
        // At the end of the list, repeat off stops and repeat on starts over.
        PlaybackController.next(app);
        TestLibrary.idle(10);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        assertEquals(3, PlaybackState.position);
        // Repeat on wraps from index 3 to 0 and plays.
        app.getSharedPreferences("repeat", 0).edit().putString("repeat", "on").commit();
        PlaybackController.next(app);
        TestLibrary.idle(10);
        assertEquals(0, PlaybackState.position);
        assertTrue(SongService.getMediaPlayer().isPlaying());
        // Repeat one keeps index 0 for both next and previous, and the same file plays again.
        app.getSharedPreferences("repeat", 0).edit().putString("repeat", "one").commit();
        PlaybackController.next(app);
        TestLibrary.idle(10);
        assertEquals(0, PlaybackState.position);
        PlaybackController.previous(app);
        TestLibrary.idle(10);
        assertEquals(0, PlaybackState.position);
        assertEquals(DataSource.toDataSource(TestLibrary.path(0)), source());
    }

    @Test
    public void shuffleRebuildsTheSameOrderFromTheSeed() {
        app.getSharedPreferences("shuffle", 0).edit().putBoolean("shuffle", true).putLong("seed", 42).commit();
        // The first run builds the shuffled order, which the test keeps, and is then destroyed.
        play(0).destroy();
        List<Song> order = PlaybackState.shuffleQueue;
        // A lost shuffled list is rebuilt in the same order from the saved seed.
        PlaybackState.shuffleQueue = new ArrayList<>();
        play(1);
        // With shuffle on, row 1 means the second song of the shuffled order, not library song 1,
        // and next moves on to the third.
        assertEquals(DataSource.toDataSource(order.get(1).getPath()), source());
        PlaybackController.next(app);
        TestLibrary.idle(10);
        assertEquals(DataSource.toDataSource(order.get(2).getPath()), source());
    }

    @Test
    public void seekMovesToThePercent() {
        play(0);
        // The bounds assume a 180000 ms first song, so 50 percent lands at 90000; the limit below
        // 91000 allows for a little play after the seek.
        PlaybackController.seekTo(app, 50);
        TestLibrary.idle(10);
        int position = SongService.getMediaPlayer().getCurrentPosition();
        assertTrue("at " + position, position >= 90000 && position < 91000);
    }

    @Test
    public void endOfTrackPlaysTheNextSong() {
        play(0);
        // 181 seconds runs past the end of a first song the tests treat as 180 seconds long, so
        // completion moves to index 1 and keeps playing.
        TestLibrary.idle(181000);
        assertEquals(1, PlaybackState.position);
        assertEquals(DataSource.toDataSource(TestLibrary.path(1)), source());
        assertTrue(SongService.getMediaPlayer().isPlaying());
    }

    @Test
    public void focusLossPausesAndItsReturnResumes() {
        play(0);
        // The listener is the one the service passed in its last focus request to the audio
        // manager.
        AudioManager.OnAudioFocusChangeListener listener = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        TestLibrary.idle(10);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        TestLibrary.idle(10);
        assertTrue(SongService.getMediaPlayer().isPlaying());
    }

    @Test
    public void headsetUnplugPausesOnlyAfterAPlug() {
        play(0);
        // An unplug with no plug before it is ignored.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        TestLibrary.idle(10);
        assertTrue(SongService.getMediaPlayer().isPlaying());
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        TestLibrary.idle(10);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        assertTrue(PlaybackState.paused);
    }

    @Test
    public void notificationButtonsReachTheController() {
        play(0);
        // The notification actions are sent as app broadcasts, and each one pauses, plays or skips
        // like the matching controller call.
        app.sendBroadcast(new Intent("in.steplabs.gestureplayer.pause"));
        TestLibrary.idle(10);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        app.sendBroadcast(new Intent("in.steplabs.gestureplayer.play"));
        TestLibrary.idle(10);
        assertTrue(SongService.getMediaPlayer().isPlaying());
        app.sendBroadcast(new Intent("in.steplabs.gestureplayer.next"));
        TestLibrary.idle(10);
        assertEquals(1, PlaybackState.position);
    }

    @Test
    public void aSongThatCannotBePlayedIsReported() {
        // Opening song 3's file is made to fail with an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(TestLibrary.path(3)), new IOException("unreadable"));
        play(3);
        assertEquals("This song can't be played", ShadowToast.getTextOfLatestToast());
        assertFalse(SongService.getMediaPlayer().isPlaying());
    }

    @Test
    public void queueIsSavedWhenTheServiceEnds() {
        ServiceController<SongService> service = play(2);
        // Destroying the service saves the queue and leaves sno at the playing row, 2.
        service.destroy();
        SharedPreferences saved = app.getSharedPreferences("playing_queue", 0);
        assertTrue(saved.getString("queue", "").contains("Charlie Song"));
        assertEquals(2, app.getSharedPreferences("noti", 0).getInt("sno", -1));
    }
}
