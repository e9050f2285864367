/*
 * Robolectric tests that drive the album and artist screens the way a user reaches them, from the
 * main activity's albums and artists tabs. setUp adds one song to the test library, points
 * LastFmManager at a stub server fed from a JSON file, then starts the main activity. tapTabRow
 * turns a tap on a tab row into the Intent the main activity started, and the open helpers build
 * the target activity from it. Assertions then read the shadowed media player,
 * PlaybackState.queue, shared preferences, dialogs, toasts and image loader URIs.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Activities.AlbumActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.ArtistActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmManager;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.elrivel.musicplayers.gestureplayer.adapter.AlbumAdapter;
import com.elrivel.musicplayers.gestureplayer.adapter.AlbumListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import lastfm.LastFmStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The album and artist screens, opened from the albums and artists tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumArtistScreensTest {
    /**
     * Application returned by TestLibrary.install; the tests read shared preferences and
     * MusicLibrary queries through it.
     */
    private Application app;
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own stub server.
     */
    private LastFmStubServer lastFm;
    private MainActivity main;

    /**
     * Order matters here: the song is added and the stub server is set before startMain, so the
     * tab lists and artist lookups see both.
     */
    @Before
    public void setUp() throws IOException {
        app = TestLibrary.install();
        TestLibrary.addSong("Echo Song", "Mira Solen", "Night Lights", "Pop", 210000);
        lastFm = new LastFmStubServer(new File("stubs/lastfm/artists.json"));
        // The address returned by start() and a test key are handed to LastFmManager; the artist
        // image test expects URLs on the loopback address for this reason.
        LastFmManager.setServer(lastFm.start(), "test-key");
        main = TestLibrary.startMain().get();
    }

    @After
    public void tearDown() {
        lastFm.stop();
    }

    /**
     * Clicks the tab panel, lets 100 ms of looper time pass so the list can fill, taps the row,
     * then returns the next Intent Robolectric recorded for main; it is null if the tap started
     * nothing.
     */
    private Intent tapTabRow(int panel, int list, int row) {
        main.findViewById(panel).performClick();
        TestLibrary.idle(100);
        TestLibrary.tapRow((RecyclerView) main.findViewById(list), row);
        return shadowOf(main).getNextStartedActivity();
    }

    /** 0 First Album, 1 Night Lights, 2 Second Album. */
    private AlbumActivity openAlbum(int row) {
        // setup() runs the activity through create, start and resume, so its views and lists are
        // filled before the test reads them.
        return Robolectric.buildActivity(AlbumActivity.class, tapTabRow(R.id.album, R.id.albumsong, row)).setup().get();
    }

    /** 0 Ann Arbor, 1 Bob Baker, 2 Mira Solen (3 The Paper Lanterns when added). */
    private ArtistActivity openArtist(int row) {
        return Robolectric.buildActivity(ArtistActivity.class, tapTabRow(R.id.artist, R.id.artistrec, row)).setup().get();
    }

    /**
     * Texts of the R.id.song_name view in each row, in adapter order.
     */
    private static List<String> songs(RecyclerView list) {
        return TestLibrary.rowTexts(list, R.id.song_name);
    }

    /**
     * Clicks the positive button of the most recent dialog; this assumes that dialog is a support
     * AlertDialog and fails with a ClassCastException otherwise.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLibrary.idle(100);
    }

    /**
     * Runs the menu item with this id on the most recently shown popup, as if the user picked it.
     */
    private static void chooseSort(int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Keeps the order of the given songs; an empty list gives an empty list.
     */
    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs)
            titles.add(song.getTitle());
        return titles;
    }

    /**
     * The argument is a TestLibrary song index, mapped to its file path and compared with the
     * player's data source.
     */
    private static void assertPlaying(int song) {
        assertTrue(SongService.getMediaPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(TestLibrary.path(song)), shadowOf(SongService.getMediaPlayer()).getDataSource());
    }

    /** The drawable the screen's play/pause button shows. */
    private static int icon(Activity screen) {
        // Compares by the resource id the drawable was created from, since the drawables
        // themselves are not compared directly.
        return shadowOf(((ImageView) screen.findViewById(R.id.play_pause)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads int "status" from the "noti" preferences, or -1 when it was never written; the album
     * row test expects 1 and the artist row test expects 2.
     */
    private int status() {
        return app.getSharedPreferences("noti", 0).getInt("status", -1);
    }

    /** The queue drawer's rows. */
    private List<String> queueDrawer() {
        // Titles in the main activity's queue drawer, read from the R.id.songname view of each
        // row.
        return TestLibrary.rowTexts((RecyclerView) main.findViewById(R.id.queue_rec), R.id.songname);
    }

    /**
     * Tapping row 1 plays that song, loads the album's songs in list order into the queue, and
     * shows the pause icon; each click on the button then flips playback and the icon.
     */
    @Test
    public void albumRowPlaysTheAlbumAndThePlayButtonPauses() {
        AlbumActivity album = openAlbum(0);
        RecyclerView list = (RecyclerView) album.findViewById(R.id.album_song);
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song"), songs(list));
        TestLibrary.tapRow(list, 1);
        TestLibrary.runStartedService();
        assertEquals(1, status());
        assertPlaying(1);
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song"), titles(PlaybackState.queue));
        assertEquals(R.drawable.pause_primary, icon(album));

        album.findViewById(R.id.play_pause).performClick();
        // Lets 10 ms of looper time pass so the pause reaches the player before it is checked.
        TestLibrary.idle(10);
        assertFalse(SongService.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.play_primary, icon(album));
        album.findViewById(R.id.play_pause).performClick();
        TestLibrary.idle(10);
        assertTrue(SongService.getMediaPlayer().isPlaying());
    }

    /**
     * Shuffle must set the "shuffle" preference and queue only the album's two songs; size plus
     * containsAll accepts any order.
     */
    @Test
    public void albumShufflePlaysOnlyTheAlbum() {
        AlbumActivity album = openAlbum(2);
        album.findViewById(R.id.shuffle).performClick();
        TestLibrary.runStartedService();
        assertTrue(app.getSharedPreferences("shuffle", 0).getBoolean("shuffle", false));
        assertTrue(SongService.getMediaPlayer().isPlaying());
        List<String> queue = titles(PlaybackState.queue);
        assertEquals(2, queue.size());
        assertTrue(queue.containsAll(Arrays.asList("Charlie Song", "Delta Song")));
    }

    @Test
    public void albumAddToQueueFillsTheQueueDrawer() {
        AlbumActivity album = openAlbum(2);
        // Adding to the queue opens a confirmation dialog, and the queue changes only after
        // confirm().
        album.findViewById(R.id.add_to_queue).performClick();
        confirm();
        assertEquals(Arrays.asList("Charlie Song", "Delta Song"), queueDrawer());
    }

    @Test
    public void albumSortMenuReordersTheSongs() {
        AlbumActivity album = openAlbum(0);
        RecyclerView list = (RecyclerView) album.findViewById(R.id.album_song);
        album.findViewById(R.id.sort_by).performClick();
        chooseSort(R.id.z_a);
        // waitFor polls instead of asserting once, because the re-sorted list need not be ready as
        // soon as the menu item runs; z_a reverses the A to Z order.
        TestLibrary.waitFor(() -> songs(list).equals(Arrays.asList("Bravo Song", "Alpha Song")));
    }

    @Test
    public void artistScreenShowsTheLastFmBioAndOpensItsAlbums() {
        ArtistActivity artist = openArtist(2);
        TextView bio = (TextView) artist.findViewById(R.id.details);
        // The bio comes from the stub server, so the test waits until the text is non-empty before
        // checking how it starts.
        TestLibrary.waitFor(() -> bio.getText().length() > 0);
        assertTrue(bio.getText().toString().startsWith("Mira Solen is a singer and pianist"));
        String image = ImageLoader.getInstance().getLoadingUriForView((ImageView) artist.findViewById(R.id.artist_art));
        // The pattern accepts any port and any suffix after the image name, since the stub
        // server's port is chosen at start.
        assertTrue(image, image.matches("http://127\\.0\\.0\\.1:\\d+/images/mira-solen-174\\.png.*"));

        RecyclerView albums = (RecyclerView) artist.findViewById(R.id.alinart);
        assertEquals(Arrays.asList("Night Lights"), TestLibrary.rowTexts(albums, R.id.name));
        // Tapping the artist's only album starts AlbumActivity; the test builds it from that
        // Intent and checks it lists only the added song.
        TestLibrary.tapRow(albums, 0);
        Intent next = shadowOf(artist).getNextStartedActivity();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, next).setup().get();
        assertEquals(Arrays.asList("Echo Song"), songs((RecyclerView) album.findViewById(R.id.album_song)));
        long albumId = MusicLibrary.getArtistAlbums(app, "Mira Solen").get(0).getAlbumId();
        String art = ImageLoader.getInstance().getLoadingUriForView((ImageView) album.findViewById(R.id.album_art));
        // The cover URI must start with the album's art path followed by "_"; the rest is not
        // checked.
        assertTrue(art, art.startsWith(MusicLibrary.getAlbumArtPath(albumId) + "_"));
    }

    @Test
    public void unknownArtistKeepsThePlaceholder() {
        // Adding this song makes The Paper Lanterns row 3 of the artists list, after the three
        // existing artists.
        TestLibrary.addSong("Foxtrot Song", "The Paper Lanterns", "Boathouse", "Pop", 190000);
        ArtistActivity unknown = openArtist(0);
        ArtistActivity known = openArtist(3);
        // Waiting for the known artist's bio gives the lookups time to answer before the unknown
        // artist's placeholder, image URI and empty bio are checked.
        TestLibrary.waitFor(() -> ((TextView) known.findViewById(R.id.details)).getText().length() > 0);
        ImageView art = (ImageView) unknown.findViewById(R.id.artist_art);
        assertEquals(R.drawable.blurback, shadowOf(art.getDrawable()).getCreatedFromResId());
        assertNull(ImageLoader.getInstance().getLoadingUriForView(art));
        assertEquals("", ((TextView) unknown.findViewById(R.id.details)).getText().toString());
    }

    @Test
    public void artistWithoutImageAddressesKeepsThePlaceholder() {
        // Built straight from an Intent with a "name" extra, without going through the artists
        // tab.
        ArtistActivity artist = Robolectric.buildActivity(ArtistActivity.class,
                new Intent(app, ArtistActivity.class).putExtra("name", "Tide Pool Choir")).setup().get();
        TestLibrary.waitFor(() -> ((TextView) artist.findViewById(R.id.details)).getText().length() > 0);
        assertEquals(R.drawable.blurback, shadowOf(((ImageView) artist.findViewById(R.id.artist_art)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void albumScreenWithoutExtrasIsUnknownAndEmpty() {
        // With no extras the screen shows "UNKNOWN" as the name and an empty song list.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        assertEquals("UNKNOWN", ((TextView) album.findViewById(R.id.album_name)).getText().toString());
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.album_song)).getAdapter().getItemCount());
    }

    @Test
    public void artistRowPlaysTheArtist() {
        // The same flow as the album row test, but it must write status 2 and queue the artist's
        // songs.
        ArtistActivity artist = openArtist(0);
        RecyclerView list = (RecyclerView) artist.findViewById(R.id.mainsongs);
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song"), songs(list));
        TestLibrary.tapRow(list, 1);
        TestLibrary.runStartedService();
        assertEquals(2, status());
        assertPlaying(1);
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song"), titles(PlaybackState.queue));
        assertEquals(R.drawable.pause_primary, icon(artist));
    }

    @Test
    public void artistShufflePlaysOnlyTheArtist() {
        ArtistActivity artist = openArtist(1);
        artist.findViewById(R.id.shuffle).performClick();
        TestLibrary.runStartedService();
        assertTrue(SongService.getMediaPlayer().isPlaying());
        List<String> queue = titles(PlaybackState.queue);
        assertEquals(2, queue.size());
        assertTrue(queue.containsAll(Arrays.asList("Charlie Song", "Delta Song")));
    }

    @Test
    public void artistAddToQueueFillsTheQueueDrawer() {
        ArtistActivity artist = openArtist(0);
        artist.findViewById(R.id.add_to_queue).performClick();
        confirm();
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song"), queueDrawer());
    }

    @Test
    public void artistAddToPlaylistAppendsItsSongs() {
        // Creates a "Road Trip" playlist via TestLibrary; its existing Delta Song stays first and
        // the artist's two songs are appended after it.
        long playlist = TestLibrary.playlist(app, "Road Trip", 3);
        ArtistActivity artist = openArtist(0);
        artist.findViewById(R.id.add_to_playlist).performClick();
        TestLibrary.idle(10);
        // Tapping row 0 of the picker dialog adds the songs, shows a count toast and closes the
        // dialog.
        TestLibrary.tapRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.pickrec), 0);
        assertEquals(Arrays.asList("Delta Song", "Alpha Song", "Bravo Song"), titles(MusicLibrary.getPlaylistSongs(app, playlist)));
        assertEquals("2 song(s) inserted to playlist", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void artistSortMenuReordersTheSongs() {
        ArtistActivity artist = openArtist(0);
        RecyclerView list = (RecyclerView) artist.findViewById(R.id.mainsongs);
        artist.findViewById(R.id.sort_by).performClick();
        chooseSort(R.id.z_a);
        TestLibrary.waitFor(() -> songs(list).equals(Arrays.asList("Bravo Song", "Alpha Song")));
    }

    /** A row of the albums grid or an artist's albums, bound to another album before its first cover comes. */
    @Test
    public void reboundAlbumRowLeavesOutTheEarlierAlbumsCover() throws InterruptedException {
        // A 7 by 3 PNG served as album 0's cover; its width of 7 is what identifies it on the row
        // later.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        List<AlbumItem> albums = new ArrayList<>();
        for (Song album : MusicLibrary.getAlbums(app))
            albums.add(new AlbumItem(album.getAlbum(), null, album.getArtist(), album.getAlbumId()));
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                Uri.parse(MusicLibrary.getAlbumArtPath(albums.get(0).getAlbumId())), () -> new ByteArrayInputStream(png.toByteArray()));
        // Both adapters get the same check, each with a fresh row.
        for (RecyclerView.Adapter adapter : Arrays.asList(new AlbumAdapter(main, albums), new AlbumListAdapter(main, albums))) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(main), 0);
            adapter.bindViewHolder(row, 0);
            // Background work is held back so album 0's cover load is still pending when the row
            // is bound to album 1.
            CountDownLatch release = TestLibrary.holdBackgroundWork();
            adapter.bindViewHolder(row, 1);
            TestLibrary.idle(10);
            // The drawable is read before the latch is released, then released so held work can
            // finish.
            Drawable cover = ((ImageView) row.itemView.findViewById(R.id.albumbim)).getDrawable();
            release.countDown();
            // The row now shows album 1, so it must not carry album 0's 7-pixel-wide bitmap.
            assertFalse(cover instanceof BitmapDrawable && ((BitmapDrawable) cover).getBitmap().getWidth() == 7);
        }
    }
}
