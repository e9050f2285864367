/*
 * Drives the playlists tab and the screens it opens. These are a stored playlist's
 * PlaylistActivity, the Recently Added and Most Played lists in PlayGestActivity,
 * PlaylistAddActivity for picking songs, and a song row's popup menu. setUp installs the library
 * and stores a playlist "Mix" of library songs 0, 2 and 3 (Alpha, Charlie, Delta), then starts
 * MainActivity through a controller that tearDown runs down. The tab lists the two fixed lists
 * first and the stored playlists after them by name, so with only Mix stored, row 2 opens Mix.
 * Results are checked three ways: the rows shown, the playlist's stored songs read back through
 * MusicLibrary, and the data source SongService's MediaPlayer was given.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.graphics.Rect;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Activities.AlbumActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.ArtistActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.EditAct;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.PlayGestActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.PlaylistActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.PlaylistAddActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmManager;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.elrivel.musicplayers.gestureplayer.dialogs.PlaylistAddDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lastfm.LastFmStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The playlists tab, a playlist's screen, its song row menu and adding songs to playlists.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    private Application app;
    /**
     * Kept so tearDown can pause, stop and destroy the activity after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The id TestLibrary.playlist returned for "Mix", used to read the playlist's stored songs
     * back.
     */
    private long mix;

    @Before
    public void setUp() {
        app = TestLibrary.install();
        mix = TestLibrary.playlist(app, "Mix", 0, 2, 3);
        controller = TestLibrary.startMain();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // Runs MainActivity through the end of its lifecycle, so its teardown happens within the
        // test that started it.
        controller.pause().stop().destroy();
    }

    private RecyclerView playlistsTab() {
        // Taps the tab on every call. The list is then laid out, because RecyclerView only binds
        // view holders for rows after a layout, and row taps and row reads need those holders.
        main.findViewById(R.id.playlist).performClick();
        TestLibrary.idle(100);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.playrec);
        TestLibrary.layout(list);
        return list;
    }

    /**
     * Song.toString yields the plain title that the assertions compare, such as "Alpha Song".
     */
    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.toString());
        }
        return titles;
    }

    /**
     * Reads the playlist from storage rather than from a screen, so checks see what was saved and
     * not only what an adapter holds.
     */
    private List<String> stored(long playlist) {
        return titles(MusicLibrary.getPlaylistSongs(app, playlist));
    }

    /** Taps a row of the playlists tab and opens the screen the app asks for. */
    private <T extends Activity> T openFromTab(Class<T> screen, int row) {
        // Rows 0 (Recently Added) and 1 (Most Played) open PlayGestActivity. From row 2 on come
        // the stored playlists, which open PlaylistActivity.
        TestLibrary.tapRow(playlistsTab(), row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The intent is launched by hand and given 100 ms of idle so the new screen's rows can
        // load.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        TestLibrary.idle(100);
        return activity;
    }

    private RecyclerView songRows(PlaylistActivity playlist) {
        RecyclerView list = (RecyclerView) playlist.findViewById(R.id.recycler_pg);
        TestLibrary.layout(list);
        return list;
    }

    private PlaylistAddActivity openAddSongs(PlaylistActivity playlist) {
        // The add button finishes the playlist screen and starts PlaylistAddActivity; the test
        // picks up that intent.
        playlist.findViewById(R.id.fab).performClick();
        assertTrue(playlist.isFinishing());
        final PlaylistAddActivity add = Robolectric.buildActivity(PlaylistAddActivity.class,
                shadowOf(playlist).getNextStartedActivity()).setup().get();
        // The choices fill in after setup, so the screen is returned only once at least one row
        // exists. Tapping rows any sooner would find none.
        TestLibrary.waitFor(() -> ((RecyclerView) add.findViewById(R.id.allsongrec)).getAdapter().getItemCount() > 0);
        return add;
    }

    private PopupMenu openRowMenu(PlaylistActivity playlist, int row) {
        // Each call opens a new popup from the row's menu button and returns the latest popup
        // Robolectric recorded.
        songRows(playlist).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.menu).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /** Presses the button of the showing alert that carries this label. */
    private static void press(String label) {
        // Only the positive and negative buttons are checked, and the label is matched without
        // regard to case. A label found on neither button fails the test.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (alert.getButton(which).getText().toString().equalsIgnoreCase(label)) {
                alert.getButton(which).performClick();
                TestLibrary.idle(100);
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private Dialog createDialog(String name) {
        playlistsTab();
        // The gotob button on the playlists tab opens the name dialog. The dialog is returned so
        // the caller can check whether save closed it.
        main.findViewById(R.id.gotob).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        TestLibrary.idle(100);
        return dialog;
    }

    @Test
    public void playlistsTabListsTheFixedListsAndTheStoredOnes() {
        // Empty is stored after Mix but listed before it, which shows that stored playlists are
        // listed by name.
        TestLibrary.playlist(app, "Empty");
        assertEquals(Arrays.asList("Recently Added", "Most Played", "Empty", "Mix"), TestLibrary.rowTexts(playlistsTab(), R.id.songname));
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 3);
        assertEquals(Arrays.asList("Alpha Song", "Charlie Song", "Delta Song"), TestLibrary.rowTexts(songRows(playlist), R.id.song_name));
        // The hide view stays gone for Mix, which has songs, and is visible for Empty at row 2.
        assertEquals(View.GONE, playlist.findViewById(R.id.hide).getVisibility());
        assertEquals(View.VISIBLE, openFromTab(PlaylistActivity.class, 2).findViewById(R.id.hide).getVisibility());
    }

    @Test
    public void createdPlaylistIsStoredAndListed() {
        Dialog dialog = createDialog("Road Trip");
        // On success the dialog closes, and the new name is listed after Mix.
        assertFalse(dialog.isShowing());
        assertEquals("Playlist Road Trip created successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Recently Added", "Most Played", "Mix", "Road Trip"),
                TestLibrary.rowTexts((RecyclerView) main.findViewById(R.id.playrec), R.id.songname));
    }

    @Test
    public void emptyOrTakenNameIsRefused() {
        // An empty name leaves the dialog open, and the toast ends in a space where a name would
        // follow.
        Dialog dialog = createDialog("");
        assertTrue(dialog.isShowing());
        assertEquals("Unable to create the playlist ", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit)).setText("Mix");
        dialog.findViewById(R.id.save).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Unable to create the playlist Mix", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Recently Added", "Most Played", "Mix"),
                TestLibrary.rowTexts((RecyclerView) main.findViewById(R.id.playrec), R.id.songname));
    }

    @Test
    public void recentlyAddedAndMostPlayedFollowTheLibraryAndThePlays() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        // Rows 1, 2, 1 of Mix play Charlie, Delta and Charlie. Most Played should therefore list
        // Charlie (two plays) before Delta (one) and leave out Alpha, which was never played.
        for (int row : new int[]{1, 2, 1}) {
            songRows(playlist).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.mainin).performClick();
            TestLibrary.runStartedService();
        }
        PlayGestActivity recent = openFromTab(PlayGestActivity.class, 0);
        // Recently Added lists all four library songs, Delta first and Alpha last, which is the
        // reverse of library order.
        assertEquals(Arrays.asList("Delta Song", "Charlie Song", "Bravo Song", "Alpha Song"),
                TestLibrary.rowTexts((RecyclerView) recent.findViewById(R.id.recycler_pg), R.id.song_name));
        PlayGestActivity mostPlayed = openFromTab(PlayGestActivity.class, 1);
        assertEquals(Arrays.asList("Charlie Song", "Delta Song"),
                TestLibrary.rowTexts((RecyclerView) mostPlayed.findViewById(R.id.recycler_pg), R.id.song_name));
    }

    @Test
    public void recentlyAddedListsMoreThanTenSongs() {
        // Seven added songs plus the four library songs give 11 rows, so the list is not cut at
        // ten.
        for (int i = 0; i < 7; i++) {
            TestLibrary.addSong("Extra " + i, "Eve", "Third Album", "Pop", 1000);
        }
        PlayGestActivity recent = openFromTab(PlayGestActivity.class, 0);
        assertEquals(11, ((RecyclerView) recent.findViewById(R.id.recycler_pg)).getAdapter().getItemCount());
    }

    @Test
    public void aRecentlyAddedRowPlaysAndShowsPause() {
        PlayGestActivity recent = openFromTab(PlayGestActivity.class, 0);
        // Recently Added runs in reverse library order, so its row 1 is Charlie Song at library
        // index 2, and path(2) must play.
        TestLibrary.tapRow((RecyclerView) recent.findViewById(R.id.recycler_pg), 1);
        TestLibrary.runStartedService();
        assertEquals(DataSource.toDataSource(TestLibrary.path(2)), shadowOf(SongService.getMediaPlayer()).getDataSource());
        assertEquals(R.drawable.pause_primary, shadowOf(((ImageButton) recent.findViewById(R.id.play_pause)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingARowPlaysThePlaylistFromThere() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        songRows(playlist).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainin).performClick();
        TestLibrary.runStartedService();
        // Starting from a playlist row stores "status" 5 in the "noti" preferences. It also loads
        // the whole playlist as the queue, not only the tapped song.
        assertEquals(5, app.getSharedPreferences("noti", 0).getInt("status", -1));
        assertEquals(DataSource.toDataSource(TestLibrary.path(2)), shadowOf(SongService.getMediaPlayer()).getDataSource());
        assertEquals(Arrays.asList("Alpha Song", "Charlie Song", "Delta Song"), titles(PlaybackState.queue));
    }

    @Test
    public void draggingTheHandleReordersTheStoredPlaylist() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        RecyclerView list = songRows(playlist);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View handle = first.findViewById(R.id.reorder);
        // The handle's bounds are moved into the list's coordinates. The drop point lies below the
        // handle by the distance from row 0's top to row 2's top, so Alpha lands in the last slot.
        Rect at = new Rect(0, 0, handle.getWidth(), handle.getHeight());
        list.offsetDescendantRectToMyCoords(handle, at);
        float x = at.centerX();
        float y = at.centerY();
        float toY = y + list.findViewHolderForAdapterPosition(2).itemView.getTop() - first.getTop();
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves with 16 ms of idle before each let the drag follow frame by frame instead of
        // jumping straight to the target.
        for (int step = 1; step <= 10; step++) {
            TestLibrary.idle(16);
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 16 * step, MotionEvent.ACTION_MOVE, x, y + (toY - y) * step / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, toY, 0));
        TestLibrary.idle(100);
        // The stored order and the rows shown must agree: Charlie, Delta, Alpha.
        assertEquals(Arrays.asList("Charlie Song", "Delta Song", "Alpha Song"), stored(mix));
        assertEquals(Arrays.asList("Charlie Song", "Delta Song", "Alpha Song"), TestLibrary.rowTexts(list, R.id.song_name));
    }

    @Test
    public void pickedSongsAlbumsAndArtistsAreAddedButNotRemovedChips() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        PlaylistAddActivity add = openAddSongs(playlist);
        RecyclerView choices = (RecyclerView) add.findViewById(R.id.allsongrec);
        RecyclerView chips = (RecyclerView) add.findViewById(R.id.select);
        // Song rows 1 and 2 pick Bravo and Charlie, album rows 0 and 1 pick First and Second
        // Album, and artist row 0 picks Ann Arbor, giving five chips in that order.
        TestLibrary.tapRow(choices, 1);
        TestLibrary.tapRow(choices, 2);
        add.findViewById(R.id.album).performClick();
        TestLibrary.tapRow(choices, 0);
        TestLibrary.tapRow(choices, 1);
        add.findViewById(R.id.artist).performClick();
        TestLibrary.tapRow(choices, 0);
        // Tapping a chip removes it. Chip 0 drops Bravo, after which chip 1 is First Album, so
        // three chips remain.
        TestLibrary.tapRow(chips, 0);
        TestLibrary.tapRow(chips, 1);
        assertEquals(Arrays.asList("Charlie Song", "ALB : Second Album", "ART : Ann Arbor"), TestLibrary.rowTexts(chips, R.id.name));
        add.findViewById(R.id.done).performClick();
        TestLibrary.waitFor(add::isFinishing);
        // Five songs go in, appended after Mix's three in this order: Charlie, Second Album's
        // Charlie and Delta, then Ann Arbor's Alpha and Bravo.
        assertEquals("5 song(s) inserted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Alpha Song", "Charlie Song", "Delta Song", "Charlie Song", "Charlie Song",
                "Delta Song", "Alpha Song", "Bravo Song"), stored(mix));
    }

    @Test
    public void searchNarrowsTheChoicesToThoseStartingWithIt() {
        PlaylistAddActivity add = openAddSongs(openFromTab(PlaylistActivity.class, 2));
        RecyclerView choices = (RecyclerView) add.findViewById(R.id.allsongrec);
        add.findViewById(R.id.artist).performClick();
        ((EditText) add.findViewById(R.id.myEditText)).setText("b");
        assertEquals(Collections.singletonList("Bob Baker"), TestLibrary.rowTexts(choices, R.id.songname));
        TestLibrary.tapRow(choices, 0);
        assertEquals(Collections.singletonList("ART : Bob Baker"), TestLibrary.rowTexts((RecyclerView) add.findViewById(R.id.select), R.id.name));
        add.findViewById(R.id.done).performClick();
        TestLibrary.waitFor(add::isFinishing);
        // Bob Baker's two songs, Charlie and Delta, are appended after Mix's three.
        assertEquals(Arrays.asList("Alpha Song", "Charlie Song", "Delta Song", "Charlie Song", "Delta Song"), stored(mix));
    }

    @Test
    public void aSecondAddInsertsAllItsSongs() {
        PlaylistAddActivity add = openAddSongs(openFromTab(PlaylistActivity.class, 2));
        // The method is called directly, twice: song id 2, then ids 1 and 4, append Bravo, Alpha
        // and Delta. This shows that the second call inserts both of its ids and keeps their
        // order.
        add.addSongsToPlaylist(app, new Long[]{2L}, mix);
        add.addSongsToPlaylist(app, new Long[]{1L, 4L}, mix);
        assertEquals(Arrays.asList("Alpha Song", "Charlie Song", "Delta Song", "Bravo Song", "Alpha Song", "Delta Song"), stored(mix));
    }

    @Test
    public void nothingPickedAddsNothing() {
        PlaylistAddActivity add = openAddSongs(openFromTab(PlaylistActivity.class, 2));
        add.findViewById(R.id.done).performClick();
        // The toast can arrive after the click's work has run, so the test waits for it before
        // checking that the screen stayed open and nothing was stored.
        TestLibrary.waitFor(() -> "No songs selected".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(Arrays.asList("Alpha Song", "Charlie Song", "Delta Song"), stored(mix));
    }

    @Test
    public void shufflePlaysThePlaylistInAShuffledOrder() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        playlist.findViewById(R.id.shuffle).performClick();
        TestLibrary.runStartedService();
        assertTrue(app.getSharedPreferences("shuffle", 0).getBoolean("shuffle", false));
        // The songs are compared as sets because the shuffled order is not fixed. Only the song in
        // queue slot 0 is checked to be playing.
        assertEquals(new HashSet<>(Arrays.asList("Alpha Song", "Charlie Song", "Delta Song")),
                new HashSet<>(titles(PlaybackState.queue)));
        assertEquals(DataSource.toDataSource(PlaybackState.queue.get(0).getPath()),
                shadowOf(SongService.getMediaPlayer()).getDataSource());
        assertTrue(SongService.getMediaPlayer().isPlaying());
    }

    @Test
    public void afterShuffleEachRowStillPlaysItsOwnSong() {
        // Adds two songs and a playlist "All" of library indexes 0 to 5. "All" sorts before Mix,
        // so row 2 opens it, and its rows match library order one for one.
        TestLibrary.addSong("Echo Song", "Mira Solen", "Night Lights", "Pop", 210000);
        TestLibrary.addSong("Foxtrot Song", "Mira Solen", "Night Lights", "Pop", 190000);
        TestLibrary.playlist(app, "All", 0, 1, 2, 3, 4, 5);
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        playlist.findViewById(R.id.shuffle).performClick();
        TestLibrary.runStartedService();
        List<Song> library = MusicLibrary.getAllSongs(app);
        // After the queue is shuffled, tapping each row must play that row's own song, not the
        // song at that index of the shuffled queue.
        for (int row = 0; row < library.size(); row++) {
            songRows(playlist).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.mainin).performClick();
            TestLibrary.runStartedService();
            assertEquals(DataSource.toDataSource(library.get(row).getPath()), shadowOf(SongService.getMediaPlayer()).getDataSource());
        }
    }

    @Test
    public void deletingThePlaylistAsksFirst() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        // The sort_by button opens the delete confirmation. No keeps the screen, and Yes closes it
        // and removes Mix from both the tab and storage.
        playlist.findViewById(R.id.sort_by).performClick();
        assertEquals("Do you really want to delete playlist Mix",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        press(app.getString(R.string.no));
        assertFalse(playlist.isFinishing());
        playlist.findViewById(R.id.sort_by).performClick();
        press(app.getString(R.string.yes));
        assertTrue(playlist.isFinishing());
        assertEquals(Arrays.asList("Recently Added", "Most Played"),
                TestLibrary.rowTexts((RecyclerView) main.findViewById(R.id.playrec), R.id.songname));
        assertEquals(Collections.emptyList(), stored(mix));
    }

    @Test
    public void rowMenuOpensTheSongsAlbumArtistAndEditor() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        PopupMenu menu = openRowMenu(playlist, 1);
        // Inside a playlist, the row menu hides the addp item and titles delete as removal from
        // this playlist.
        assertFalse(menu.getMenu().findItem(R.id.addp).isVisible());
        assertEquals(app.getString(R.string.delete_from_playlist), menu.getMenu().findItem(R.id.delete).getTitle().toString());
        // Row 1 of Mix is Charlie Song at library index 2, so the album intent carries Second
        // Album and that album's id.
        menu.getMenu().performIdentifierAction(R.id.galb, 0);
        Intent album = shadowOf(playlist).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("Second Album", album.getStringExtra("name"));
        assertEquals(MusicLibrary.getAllSongs(app).get(2).getAlbumId(), album.getLongExtra("id", -1));
        // Each action is run on a freshly opened menu.
        openRowMenu(playlist, 1).getMenu().performIdentifierAction(R.id.gart, 0);
        Intent artist = shadowOf(playlist).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("Bob Baker", artist.getStringExtra("name"));
        openRowMenu(playlist, 1).getMenu().performIdentifierAction(R.id.edit, 0);
        Intent edit = shadowOf(playlist).getNextStartedActivity();
        assertEquals(EditAct.class.getName(), edit.getComponent().getClassName());
        assertEquals("Charlie Song", edit.getStringExtra("name"));
        assertEquals(TestLibrary.path(2), edit.getStringExtra("path"));
        openRowMenu(playlist, 1).getMenu().performIdentifierAction(R.id.share, 0);
        // The share intent is wrapped in a chooser. The ACTION_SEND intent is therefore read from
        // the chooser's EXTRA_INTENT, and its stream URI must end with the song's file path.
        Intent share = shadowOf(playlist).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(TestLibrary.path(2)));
    }

    @Test
    public void rowMenuAddsTheSongToTheQueue() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        // Playing row 0 first makes Mix the queue, so adding row 2 (Delta) appends it at the end
        // as a second Delta.
        songRows(playlist).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainin).performClick();
        TestLibrary.runStartedService();
        openRowMenu(playlist, 2).getMenu().performIdentifierAction(R.id.add_to_queue, 0);
        assertEquals(app.getString(R.string.added_to_playing_queue), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Alpha Song", "Charlie Song", "Delta Song", "Delta Song"), titles(PlaybackState.queue));
    }

    @Test
    public void rowMenuRemovesTheSongFromThePlaylistAfterConfirming() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        // Cancel leaves the playlist as it was. Delete then removes Charlie from storage and from
        // the rows shown.
        openRowMenu(playlist, 1).getMenu().performIdentifierAction(R.id.delete, 0);
        press(app.getString(R.string.cancel));
        assertEquals(Arrays.asList("Alpha Song", "Charlie Song", "Delta Song"), stored(mix));
        openRowMenu(playlist, 1).getMenu().performIdentifierAction(R.id.delete, 0);
        press(app.getString(R.string.delete));
        assertEquals("Successfully removed song \nCharlie Song from the playlist Mix", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Alpha Song", "Delta Song"), stored(mix));
        assertEquals(Arrays.asList("Alpha Song", "Delta Song"), TestLibrary.rowTexts(songRows(playlist), R.id.song_name));
        // After the removal, row 1 is Delta, so tapping it must play path(3). This shows the rows
        // and the song played stayed in step.
        songRows(playlist).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainin).performClick();
        TestLibrary.runStartedService();
        assertEquals(DataSource.toDataSource(TestLibrary.path(3)), shadowOf(SongService.getMediaPlayer()).getDataSource());
    }

    @Test
    public void rowMenuSetsTheRingtoneOnlyWithTheSettingsGrant() {
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // With the write-settings app op set to errored, the menu opens the system screen for
        // granting it to this package instead of setting the ringtone.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        openRowMenu(playlist, 1).getMenu().performIdentifierAction(R.id.set_ring, 0);
        Intent settings = shadowOf(playlist).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        openRowMenu(playlist, 1).getMenu().performIdentifierAction(R.id.set_ring, 0);
        assertEquals("Ringtone set to Charlie Song", ShadowToast.getTextOfLatestToast());
        // The ringtone URI's first path segment names the MediaStore volume and its last segment
        // the row id. The song row is looked up from these, and it must point at Charlie's file
        // and be flagged as a ringtone.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.getContentUri(ringtone.getPathSegments().get(0)),
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_RINGTONE},
                MediaStore.Audio.Media._ID + "=?", new String[]{ringtone.getLastPathSegment()}, null);
        assertTrue(row.moveToFirst());
        assertEquals(TestLibrary.path(2), row.getString(0));
        assertEquals(1, row.getInt(1));
    }

    @Test
    public void artistSongsGoToAPickedPlaylist() throws Exception {
        // A local Last.fm stub server answers from the stub file, and LastFmManager is pointed at
        // it, so the artist screen's requests go to the stub.
        LastFmStubServer lastFm = new LastFmStubServer(new File("stubs/lastfm/artists.json"));
        LastFmManager.setServer(lastFm.start(), "key");
        long road = TestLibrary.playlist(app, "Road");
        PlaylistActivity playlist = openFromTab(PlaylistActivity.class, 2);
        // Row 0 is Alpha Song by Ann Arbor, so the artist screen is built from the intent that the
        // gart action starts.
        openRowMenu(playlist, 0).getMenu().performIdentifierAction(R.id.gart, 0);
        ArtistActivity artist = Robolectric.buildActivity(ArtistActivity.class,
                shadowOf(playlist).getNextStartedActivity()).setup().get();
        artist.findViewById(R.id.add_to_playlist).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick instanceof PlaylistAddDialog);
        RecyclerView playlists = (RecyclerView) pick.findViewById(R.id.pickrec);
        // The pick dialog lists only the stored playlists, by name, without the two fixed lists.
        assertEquals(Arrays.asList("Mix", "Road"), TestLibrary.rowTexts(playlists, R.id.name));
        // Tapping Road closes the dialog and appends Ann Arbor's two songs, Alpha and Bravo.
        TestLibrary.tapRow(playlists, 1);
        assertFalse(pick.isShowing());
        assertEquals("2 song(s) inserted to playlist", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song"), stored(road));
        lastFm.stop();
    }
}
