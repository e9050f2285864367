/*
 * Drives the player screen that MainActivity hosts under Robolectric: it taps the screen's
 * buttons, then checks both what the screen shows and what SongService's MediaPlayer has been
 * given to play. setUp installs the test library, and some tests then seed the "noti" preferences
 * before calling open(). Every view helper reads through the fragment that open() leaves in place,
 * so open() must run before any view is touched. Taps that start SongService go through
 * tapStarting, which runs the started service before the assertions. Taps on a service that is
 * already running only need tap's short idle. Playback results are read from SongService's static
 * MediaPlayer and from PlaybackState's static fields.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Activities.AlbumActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.ArtistActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.EditAct;
import com.elrivel.musicplayers.gestureplayer.Activities.EqualizerActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Fragments.PlayerFragment;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player screen (PlayerFragment) that MainActivity shows at start.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    /**
     * The Application returned by TestLibrary.install(). Tests write preferences through it before
     * open(), so the values are in place when the screen starts.
     */
    private Application app;
    /**
     * Set only by open(), so every helper that reads a view needs open() to have run first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = TestLibrary.install();
    }

    /**
     * Builds MainActivity and then stops the shimmer on it. Tests that swap in a new player
     * fragment call stopShimmer again for that fragment.
     */
    private void open() {
        main = TestLibrary.startMain().get();
        TestLibrary.stopShimmer(main);
    }

    /**
     * Looks the fragment up on every call instead of caching it. After a tab switch, the helpers
     * then read whichever fragment sits in R.id.fragment at that moment.
     */
    private PlayerFragment player() {
        return (PlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private View view(int id) {
        return player().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was created from, so the
     * icon is compared against R.drawable ids rather than by its pixels.
     */
    private int icon(int id) {
        return shadowOf(((ImageButton) view(id)).getDrawable()).getCreatedFromResId();
    }

    /** The icon of the mini play button that the library tabs show. */
    private int miniIcon() {
        return shadowOf(((ImageButton) main.findViewById(R.id.fab)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a button whose tap starts SongService, and lets the system run it. */
    private void tapStarting(int id) {
        view(id).performClick();
        // The click only queues the service start. runStartedService carries it out, so the
        // MediaPlayer is set up before any assertion reads it.
        TestLibrary.runStartedService();
    }

    private void tap(int id) {
        view(id).performClick();
        // Ten ms of idle lets the work posted by the click run; this helper is used once the
        // service is already running.
        TestLibrary.idle(10);
    }

    private static DataSource playing() {
        // Reads from the MediaPlayer shadow, so the check compares what was handed to
        // setDataSource rather than what the UI shows.
        return shadowOf(SongService.getMediaPlayer()).getDataSource();
    }

    @Test
    public void playStartsTheLastSongAndShowsIt() {
        // Setting "status" 0 with "sno" 2 makes play start at library index 2. The next assertion
        // checks this against path(2), which is Charlie Song.
        app.getSharedPreferences("noti", 0).edit().putInt("status", 0).putInt("sno", 2).commit();
        open();
        tapStarting(R.id.playpause);
        assertEquals(DataSource.toDataSource(TestLibrary.path(2)), playing());
        assertEquals("Charlie Song - Bob Baker - Second Album", text(R.id.song_name));
        assertEquals("Second Album", text(R.id.album));
        assertEquals("Bob Baker", text(R.id.artist));
        // The song has no composer, so the field shows the " -- " placeholder.
        assertEquals(" -- ", text(R.id.composer));
        assertEquals(R.drawable.pause, icon(R.id.playpause));
        // Four seconds of clock let the progress updates run. The elapsed label then reads 0:03
        // out of the 3:40 length.
        TestLibrary.idle(4000);
        assertEquals("0:03", text(R.id.current));
        assertEquals("3:40", text(R.id.full));
        assertEquals(1, ((SeekBar) view(R.id.brightbar2)).getProgress());
    }

    @Test
    public void playPausePausesAndResumesTheRunningSong() {
        open();
        tapStarting(R.id.playpause);
        // The song plays five seconds before the pause. The resume check can then tell a true
        // resume (position at least 5000 ms) from a restart at zero.
        TestLibrary.idle(5000);
        tap(R.id.playpause);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        assertTrue(PlaybackState.paused);
        assertEquals(R.drawable.play, icon(R.id.playpause));
        tap(R.id.playpause);
        assertTrue(SongService.getMediaPlayer().isPlaying());
        assertTrue(SongService.getMediaPlayer().getCurrentPosition() >= 5000);
        assertEquals(R.drawable.pause, icon(R.id.playpause));
    }

    @Test
    public void pauseOnThePlayerShowsPlayOnTheSongsTab() {
        open();
        tapStarting(R.id.playpause);
        tap(R.id.playpause);
        // The songs tab's mini button must mirror the pause made on the player screen.
        main.findViewById(R.id.songs).performClick();
        TestLibrary.idle(10);
        assertEquals(R.drawable.play_primary, miniIcon());
    }

    @Test
    public void playAgainOnThePlayerShowsPauseOnTheSongsTab() {
        open();
        tapStarting(R.id.playpause);
        tap(R.id.playpause);
        tap(R.id.playpause);
        main.findViewById(R.id.songs).performClick();
        TestLibrary.idle(10);
        assertEquals(R.drawable.pause_primary, miniIcon());
    }

    @Test
    public void theEndOfTheListShowsPlayAndPlayStartsTheSongAgain() {
        // Starts the last library song, index 3 of the four, at "seek" 238000 ms, so three seconds
        // of idle runs it to its end. With no song after it, playback stops instead of moving on.
        app.getSharedPreferences("noti", 0).edit().putInt("status", 0).putInt("sno", 3).putInt("seek", 238000).commit();
        open();
        tapStarting(R.id.playpause);
        TestLibrary.idle(3000);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.play, icon(R.id.playpause));
        assertEquals(R.drawable.play_primary, miniIcon());
        // Pressing play after the end restarts the same song from its start. This is checked as a
        // position under 5000 ms, not the old seek point.
        tap(R.id.playpause);
        assertTrue(SongService.getMediaPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(TestLibrary.path(3)), playing());
        assertTrue(SongService.getMediaPlayer().getCurrentPosition() < 5000);
    }

    @Test
    public void nextAndPreviousChangeTheSong() {
        open();
        tapStarting(R.id.playpause);
        // No "sno" is stored here, so play starts at index 0 (Alpha). Next then moves to index 1
        // (Bravo), and previous goes back to index 0.
        tap(R.id.btnnext);
        assertEquals(DataSource.toDataSource(TestLibrary.path(1)), playing());
        assertEquals("Bravo Song - Ann Arbor - First Album", text(R.id.song_name));
        tap(R.id.btnPrevious);
        assertEquals(DataSource.toDataSource(TestLibrary.path(0)), playing());
        assertEquals("Alpha Song - Ann Arbor - First Album", text(R.id.song_name));
    }

    @Test
    public void shufflePlaysTheLibraryInTheSeedsOrder() {
        open();
        tapStarting(R.id.shuffle);
        // Reads the seed the app stored when shuffle turned on. Rebuilding the order with
        // Collections.shuffle over getAllSongs and a Random of that seed only matches if the app
        // shuffles the same list, in the same starting order, the same way.
        long seed = app.getSharedPreferences("shuffle", 0).getLong("seed", 0);
        assertTrue(app.getSharedPreferences("shuffle", 0).getBoolean("shuffle", false));
        List<Song> order = MusicLibrary.getAllSongs(app);
        Collections.shuffle(order, new Random(seed));
        assertEquals(DataSource.toDataSource(order.get(0).getPath()), playing());
        assertTrue(text(R.id.song_name).startsWith(order.get(0).getTitle() + " - "));
        tap(R.id.btnnext);
        assertEquals(DataSource.toDataSource(order.get(1).getPath()), playing());
        assertTrue(text(R.id.song_name).startsWith(order.get(1).getTitle() + " - "));
    }

    @Test
    public void shuffleKeepsToTheSongsThatPlay() {
        // Setting "status" 1 with "name" Second Album makes play start from that album. The
        // shuffle queue must then hold only that album's two songs, not the whole library.
        app.getSharedPreferences("noti", 0).edit().putInt("status", 1).putString("name", "Second Album").commit();
        open();
        tapStarting(R.id.playpause);
        tapStarting(R.id.shuffle);
        // Read straight from PlaybackState's static queue, because the order is random and the
        // playing song is checked against it.
        List<Song> order = PlaybackState.shuffleQueue;
        assertEquals(2, order.size());
        assertEquals("Second Album", order.get(0).getAlbum());
        assertEquals("Second Album", order.get(1).getAlbum());
        assertEquals(DataSource.toDataSource(order.get(0).getPath()), playing());
        assertTrue(text(R.id.song_name).startsWith(order.get(0).getTitle() + " - "));
        tap(R.id.btnnext);
        assertEquals(DataSource.toDataSource(order.get(1).getPath()), playing());
    }

    @Test
    public void nowPlayingTabShowsTheSongThatPlays() {
        open();
        tapStarting(R.id.playpause);
        tap(R.id.btnnext);
        // Switching to the now playing tab puts up a player fragment. That fragment must show the
        // song already playing and keep driving the same service.
        main.findViewById(R.id.now_playing).performClick();
        // Commits the tab's fragment transaction now, so player() finds the new fragment rather
        // than the old one.
        main.getSupportFragmentManager().executePendingTransactions();
        TestLibrary.stopShimmer(main);
        TestLibrary.idle(10);
        assertEquals("Bravo Song - Ann Arbor - First Album", text(R.id.song_name));
        assertEquals(R.drawable.pause, icon(R.id.playpause));
        tap(R.id.btnnext);
        assertEquals("Charlie Song - Bob Baker - Second Album", text(R.id.song_name));
    }

    @Test
    public void repeatCyclesOffOnOneAndNextFollowsIt() {
        open();
        tapStarting(R.id.playpause);
        // Repeat starts off, and each tap steps it through on, one, and back to off. The mode is
        // stored as the "repeat" string in the "repeat" preferences.
        assertEquals(R.drawable.repeat_off, icon(R.id.repeat));
        tap(R.id.repeat);
        assertEquals("on", app.getSharedPreferences("repeat", 0).getString("repeat", ""));
        assertEquals(R.drawable.repeat_on, icon(R.id.repeat));
        tap(R.id.repeat);
        assertEquals("one", app.getSharedPreferences("repeat", 0).getString("repeat", ""));
        assertEquals(R.drawable.repeat_one, icon(R.id.repeat));
        // In "one" mode, next keeps the position at 0 and keeps playing instead of moving to index
        // 1.
        tap(R.id.btnnext);
        assertEquals(0, PlaybackState.position);
        assertTrue(SongService.getMediaPlayer().isPlaying());
        tap(R.id.repeat);
        assertEquals("off", app.getSharedPreferences("repeat", 0).getString("repeat", ""));
        assertEquals(R.drawable.repeat_off, icon(R.id.repeat));
    }

    @Test
    public void releasingTheSeekBarMovesThePlayback() {
        open();
        tapStarting(R.id.playpause);
        SeekBar bar = (SeekBar) view(R.id.brightbar2);
        // A bare view has no size under Robolectric, so the bar is measured and laid out at 1000
        // by 60 px to give the touch's x a meaning.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 60);
        long now = SystemClock.uptimeMillis();
        // A down and up at x 500, half the bar's width, should seek near the middle of the song.
        // The check allows 85000 to 95000 ms rather than an exact value.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500, 30, 0));
        TestLibrary.idle(10);
        int position = SongService.getMediaPlayer().getCurrentPosition();
        assertTrue("at " + position, position >= 85000 && position <= 95000);
    }

    @Test
    public void swipingUpShowsTheTrackInfoPage() {
        open();
        ViewPager pager = (ViewPager) view(R.id.viewpager);
        // The pager needs a size before its drag handling can act on the touches.
        TestLibrary.layout(pager);
        long now = SystemClock.uptimeMillis();
        // Ten moves of 120 px take the finger from y 1500 up to 300 in 110 ms with x fixed. Only
        // an upward vertical drag can therefore move the pager to page 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 500, 1500 - i * 120, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, 500, 300, 0));
        TestLibrary.idle(1000);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void songButtonsOpenItsAlbumArtistAndTheEqualizer() {
        // Setting "sno" 3 starts Delta Song, on Second Album by Bob Baker. That album name, the
        // album's id and the artist are then expected in the started intents.
        app.getSharedPreferences("noti", 0).edit().putInt("status", 0).putInt("sno", 3).commit();
        open();
        tapStarting(R.id.playpause);
        tap(R.id.go_to_album);
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read
        // before the next tap.
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("Second Album", album.getStringExtra("name"));
        // The album id is compared with currentSong on the fragment, which ties the intent to the
        // song the player holds.
        assertEquals(player().currentSong.getAlbumId(), album.getLongExtra("id", -1));
        tap(R.id.go_to_artist);
        Intent artist = shadowOf(main).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("Bob Baker", artist.getStringExtra("name"));
        tap(R.id.open_equalizer);
        assertEquals(EqualizerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editSavesTheSongsTags() {
        open();
        tapStarting(R.id.playpause);
        tap(R.id.edit);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditAct.class.getName(), edit.getComponent().getClassName());
        // The recorded intent is started by hand, since Robolectric does not launch activities on
        // its own.
        EditAct editor = Robolectric.buildActivity(EditAct.class, edit).setup().get();
        assertEquals("Alpha Song", ((TextView) editor.findViewById(R.id.title_edit)).getText().toString());
        ((TextView) editor.findViewById(R.id.title_edit)).setText("Alpha Remix");
        ((TextView) editor.findViewById(R.id.artist_edit)).setText("Ann Other");
        // Save must finish the editor and write the new title and artist to MediaStore, leaving
        // the album as it was.
        editor.findViewById(R.id.save).performClick();
        assertTrue(editor.isFinishing());
        // The row is found by its file path, path(0), because the title it was known by has just
        // changed.
        try (Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM},
                MediaStore.Audio.Media.DATA + "=?", new String[]{TestLibrary.path(0)}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Alpha Remix", row.getString(0));
            assertEquals("Ann Other", row.getString(1));
            assertEquals("First Album", row.getString(2));
        }
        // Both the songs tab and a freshly shown player must show the new tags rather than values
        // loaded before the edit.
        main.findViewById(R.id.songs).performClick();
        TestLibrary.idle(100);
        assertEquals("Alpha Remix", TestLibrary.rowTexts((RecyclerView) main.findViewById(R.id.allsongrec), R.id.song_name).get(0));
        main.findViewById(R.id.now_playing).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        TestLibrary.stopShimmer(main);
        TestLibrary.idle(10);
        assertEquals("Alpha Remix - Ann Other - First Album", text(R.id.song_name));
    }
}
