/*
 * Drives the main screen's library tabs, drawer folders and genres, and the search screen under
 * Robolectric, against TestLibrary's four-song library and a local Last.fm stub server. Each test
 * installs the library and points LastFmManager at the stub in setUp, then calls start() itself,
 * so songs or preferences added before that are seen by the screen. Shared helpers open a tab or
 * drawer item, wait, and read row texts. Playback is checked on SongService's static media player
 * and on PlaybackState's static lists, which every screen shares. Started activities are taken off
 * the application's queue one at a time.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elrivel.musicplayers.gestureplayer.Activities.AlbumActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.ArtistActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.PlayGestActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.SearchActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmArtistInfo;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmArtistRequest;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmCallback;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmManager;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.elrivel.musicplayers.gestureplayer.adapter.ArtistAdapter;
import com.elrivel.musicplayers.gestureplayer.adapter.ArtistHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import lastfm.LastFmStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library tabs of the main screen (songs, albums, artists), the folders and genres of its
 * drawer, and the search screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {
    /**
     * Stub server for Last.fm artist answers, created fresh in each setUp and stopped in tearDown.
     */
    private LastFmStubServer lastFm;
    /**
     * Set only by start(), so it stays null in a test until that runs.
     */
    private MainActivity main;

    @Before
    public void setUp() throws IOException {
        TestLibrary.install();
        lastFm = new LastFmStubServer(new File("stubs/lastfm/artists.json"));
        // LastFmManager gets the address returned by the stub's start(), so artist lookups and the
        // image URLs they return stay local.
        LastFmManager.setServer(lastFm.start(), "test-key");
    }

    @After
    public void tearDown() {
        lastFm.stop();
    }

    /**
     * Kept out of setUp so a test can add songs or write preferences first, as the artist-image
     * and hidden-folder tests do.
     */
    private void start() {
        main = TestLibrary.startMain().get();
    }

    /**
     * Clicks the tab button and waits before looking the list up by id, since the list comes with
     * the newly shown tab.
     */
    private RecyclerView openTab(int panel, int list) {
        main.findViewById(panel).performClick();
        TestLibrary.idle(100);
        return (RecyclerView) main.findViewById(list);
    }

    /**
     * The first 500 ms wait lets the drawer open before the tap, and the second lets the chosen
     * screen settle; MainScreenTest's copy has no second wait.
     */
    private void tapDrawerItem(int position) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        TestLibrary.idle(500);
        TestLibrary.tapRow((RecyclerView) main.findViewById(R.id.drawerList), position);
        TestLibrary.idle(500);
    }

    /**
     * Fires a toolbar menu action by id without opening the overflow menu.
     */
    private void chooseMenuItem(int item) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Each call removes one start from the application's queue, so two calls in a row see two
     * different starts; it fails if the class differs.
     */
    private Intent nextActivity(Class<?> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Both checks are needed: a player could be playing some other file, so its data source is
     * compared with the song's library path.
     */
    private static void assertPlaying(int song) {
        assertTrue(SongService.getMediaPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(TestLibrary.path(song)), shadowOf(SongService.getMediaPlayer()).getDataSource());
    }

    /**
     * Reads "status" from the "noti" preferences, with -1 when nothing was saved, so a missing
     * write fails every comparison the tests make with 0, 4 or 6.
     */
    private static int status() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("noti", 0).getInt("status", -1);
    }

    @Test
    public void songsTabListsEverySongAndATapPlaysIt() {
        start();
        RecyclerView list = openTab(R.id.songs, R.id.allsongrec);
        assertEquals(Arrays.asList("Alpha Song", "Bravo Song", "Charlie Song", "Delta Song"), TestLibrary.rowTexts(list, R.id.song_name));
        TestLibrary.tapRow(list, 2);
        // The row tap only asks for the service; the test runs it before checking playback.
        TestLibrary.runStartedService();
        assertEquals(0, status());
        assertPlaying(2);
        // The queue holds all four library songs, not just the tapped one.
        assertEquals(4, PlaybackState.queue.size());
    }

    @Test
    public void songsSortMenuReordersTheList() {
        start();
        RecyclerView list = openTab(R.id.songs, R.id.allsongrec);
        chooseMenuItem(R.id.za);
        // The reorder lands later, so the test polls until the first row changes before comparing
        // the whole list.
        TestLibrary.waitFor(() -> TestLibrary.rowTexts(list, R.id.song_name).get(0).equals("Delta Song"));
        assertEquals(Arrays.asList("Delta Song", "Charlie Song", "Bravo Song", "Alpha Song"), TestLibrary.rowTexts(list, R.id.song_name));
        // The chosen order is kept as a sort clause in the "al_order" preferences.
        assertEquals("title_key DESC", main.getSharedPreferences("al_order", 0).getString("order", ""));
    }

    @Test
    public void albumsTabOpensTheTappedAlbum() {
        start();
        RecyclerView grid = openTab(R.id.album, R.id.albumsong);
        assertEquals(Arrays.asList("First Album", "Second Album"), TestLibrary.rowTexts(grid, R.id.name));
        TestLibrary.tapRow(grid, 1);
        Intent album = nextActivity(AlbumActivity.class);
        assertEquals("Second Album", album.getStringExtra("name"));
    }

    @Test
    public void albumsSortMenuReordersTheGrid() {
        start();
        RecyclerView grid = openTab(R.id.album, R.id.albumsong);
        chooseMenuItem(R.id.menu_sort_by_za);
        TestLibrary.waitFor(() -> TestLibrary.rowTexts(grid, R.id.name).get(0).equals("Second Album"));
        assertEquals(Arrays.asList("Second Album", "First Album"), TestLibrary.rowTexts(grid, R.id.name));
    }

    /** A sort chosen just before the screen closes still loads in the chosen order. */
    @Test
    public void sortChosenAsTheScreenClosesStillLoads() throws InterruptedException {
        // The controller is kept so the test can close the screen itself.
        ActivityController<MainActivity> controller = TestLibrary.startMain();
        main = controller.get();
        // From here, background loading is held until the latch counts down, so all three sorts
        // are chosen before any load runs.
        CountDownLatch release = TestLibrary.holdBackgroundWork();
        openTab(R.id.album, R.id.albumsong);
        chooseMenuItem(R.id.menu_sort_by_za);
        openTab(R.id.artist, R.id.artistrec);
        chooseMenuItem(R.id.za);
        openTab(R.id.songs, R.id.allsongrec);
        chooseMenuItem(R.id.za);
        // The screen is destroyed while the sorted loads are still held.
        controller.pause().stop().destroy();
        release.countDown();
        TestLibrary.finishBackgroundWork();
        // The loads finish after destruction and still fill PlaybackState's lists in Z to A order,
        // so Second Album, Bob Baker and Delta Song come first.
        assertEquals("Second Album", PlaybackState.albums.get(0).getAlbum());
        assertEquals("Bob Baker", PlaybackState.artists.get(0).getArtist());
        assertEquals("Delta Song", PlaybackState.allSongs.get(0).getTitle());
    }

    @Test
    public void artistsTabShowsTheLastFmImageAndOpensTheArtist() {
        // A fifth song adds the artist Mira Solen, whose image path the stub serves.
        TestLibrary.addSong("Echo Song", "Mira Solen", "Night Lights", "Pop", 210000);
        start();
        RecyclerView list = openTab(R.id.artist, R.id.artistrec);
        assertEquals(Arrays.asList("Ann Arbor", "Bob Baker", "Mira Solen"), TestLibrary.rowTexts(list, R.id.name));
        ImageView image = (ImageView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.albumbim);
        // The image is requested only after the Last.fm answer, so the test waits until the loader
        // has a URI for the row's view.
        TestLibrary.waitFor(() -> ImageLoader.getInstance().getLoadingUriForView(image) != null);
        // The URI must point at the stub server, on any port, with anything after the image path.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(image).matches("http://127\\.0\\.0\\.1:\\d+/images/mira-solen-64\\.png.*"));
        TestLibrary.tapRow(list, 2);
        assertEquals("Mira Solen", nextActivity(ArtistActivity.class).getStringExtra("name"));
    }

    /** Waits until Last.fm answers for the artist, and so every earlier request for it. */
    private static void waitForLastFm(String artist) {
        // A one-element array lets the anonymous callback set a flag the lambda below can read;
        // both outcomes set it, so a failed lookup also ends the wait.
        boolean[] answered = {false};
        LastFmManager.getInstance(null).requestArtistInfo(new LastFmArtistRequest(artist), new LastFmCallback() {
            public void onInfoLoaded(LastFmArtistInfo info) {
                answered[0] = true;
            }

            public void onFailure() {
                answered[0] = true;
            }
        });
        TestLibrary.waitFor(() -> answered[0]);
    }

    /** An artist row rebound before its answer comes takes only its new artist's answer, one with no large image here. */
    @Test
    public void artistRowTakesOnlyItsOwnArtistsImage() {
        start();
        // Asked first, so Tide Pool Choir's answer is already known when the row is rebound to it.
        waitForLastFm("Tide Pool Choir");
        // A standalone adapter over two artists, with one holder bound twice, acts as a recycled
        // row.
        ArtistAdapter adapter = new ArtistAdapter(main, Arrays.asList(
                new AlbumItem(null, null, "Mira Solen", 0), new AlbumItem(null, null, "Tide Pool Choir", 0)));
        ArtistHolder row = adapter.createViewHolder(new FrameLayout(main), 0);
        adapter.bindViewHolder(row, 0);
        // Rebound before Mira Solen's answer; Tide Pool Choir's answer, known already, has no large image.
        adapter.bindViewHolder(row, 1);
        waitForLastFm("Mira Solen");
        // A URI here would mean Mira Solen's late answer had reached a row that now shows Tide
        // Pool Choir.
        assertNull(ImageLoader.getInstance().getLoadingUriForView((ImageView) row.itemView.findViewById(R.id.albumbim)));
    }

    @Test
    public void artistsSortMenuReordersTheList() {
        start();
        RecyclerView list = openTab(R.id.artist, R.id.artistrec);
        chooseMenuItem(R.id.za);
        TestLibrary.waitFor(() -> TestLibrary.rowTexts(list, R.id.name).get(0).equals("Bob Baker"));
        assertEquals(Arrays.asList("Bob Baker", "Ann Arbor"), TestLibrary.rowTexts(list, R.id.name));
    }

    /** Opens the drawer's folder list: 0 First Album, 1 Second Album. */
    private RecyclerView openFolders() {
        // Drawer item 1 is the folder list; its rows arrive later, hence the wait for the count.
        tapDrawerItem(1);
        RecyclerView folders = (RecyclerView) main.findViewById(R.id.reccard);
        TestLibrary.waitFor(() -> folders.getAdapter().getItemCount() == 2);
        return folders;
    }

    /** The folders hidden in preferences "val" are left out, here the first one. */
    @Test
    public void hiddenFirstFolderLeavesTheOthersTheirCounts() {
        TestLibrary.addSong("Echo Song", "Mira Solen", "Night Lights", "Pop", 210000);
        // The preference holds a JSON array of folder paths; listing First Album's path hides that
        // folder.
        RuntimeEnvironment.getApplication().getSharedPreferences("val", 0).edit()
                .putString("key", "[\"/sdcard/Music/First Album\"]").commit();
        start();
        RecyclerView folders = openFolders();
        assertEquals(Arrays.asList("Second Album", "Night Lights"), TestLibrary.rowTexts(folders, R.id.folder_name));
        // Each remaining folder keeps its own count: 2 for Second Album and 1 for the added song's
        // Night Lights folder, still labelled "songs".
        assertEquals(Arrays.asList("2 songs", "1 songs"), TestLibrary.rowTexts(folders, R.id.folder_count));
    }

    /** Taps a folder row and opens the folder's screen once its two songs are listed. */
    private PlayGestActivity openFolder(RecyclerView folders, int row) {
        TestLibrary.tapRow(folders, row);
        // The started intent is fed to a new PlayGestActivity built by hand, since Robolectric
        // does not start it on its own.
        PlayGestActivity screen = Robolectric.buildActivity(PlayGestActivity.class, nextActivity(PlayGestActivity.class)).setup().get();
        TestLibrary.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recycler_pg)).getAdapter().getItemCount() == 2);
        return screen;
    }

    @Test
    public void foldersListTheirSongCountsAndAFolderRowPlays() {
        start();
        RecyclerView folders = openFolders();
        assertEquals(Arrays.asList("First Album", "Second Album"), TestLibrary.rowTexts(folders, R.id.folder_name));
        assertEquals(Arrays.asList("2 songs", "2 songs"), TestLibrary.rowTexts(folders, R.id.folder_count));
        PlayGestActivity screen = openFolder(folders, 1);
        // The intent tells the screen which kind of list it shows.
        assertEquals("folder", screen.getIntent().getStringExtra("type"));
        RecyclerView songs = (RecyclerView) screen.findViewById(R.id.recycler_pg);
        assertEquals(Arrays.asList("Charlie Song", "Delta Song"), TestLibrary.rowTexts(songs, R.id.song_name));
        TestLibrary.tapRow(songs, 1);
        TestLibrary.runStartedService();
        // A folder-row start saves 6, where a songs-tab tap saves 0.
        assertEquals(6, status());
        // Row 1 of Second Album is Delta Song, library index 3.
        assertPlaying(3);
        // The screen's play button shows the pause icon once playback starts.
        assertEquals(R.drawable.pause_primary, shadowOf(((ImageView) screen.findViewById(R.id.play_pause)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void openingOtherFoldersKeepsThePlayingFoldersQueue() {
        start();
        // Plays Charlie Song, the first row of Second Album.
        TestLibrary.tapRow((RecyclerView) openFolder(openFolders(), 1).findViewById(R.id.recycler_pg), 0);
        TestLibrary.runStartedService();
        openFolder(openFolders(), 0);
        openFolder(openFolders(), 0);
        // Opening First Album twice must not replace the two-song queue of the folder that is
        // playing.
        assertEquals(2, PlaybackState.folderSongs.size());
        // Next from Charlie Song stays within Second Album and moves to Delta Song, index 3.
        PlaybackController.next(RuntimeEnvironment.getApplication());
        TestLibrary.idle(10);
        assertPlaying(3);
    }

    @Test
    public void genreRowPlaysTheGenre() {
        start();
        // Drawer item 2 is the genre list.
        tapDrawerItem(2);
        RecyclerView genres = (RecyclerView) main.findViewById(R.id.genrec);
        assertEquals(Arrays.asList("Jazz", "Rock"), TestLibrary.rowTexts(genres, R.id.songname));
        TestLibrary.tapRow(genres, 0);
        TestLibrary.runStartedService();
        // A genre start saves 4; Jazz's queue holds two songs and begins with Charlie Song, index
        // 2.
        assertEquals(4, status());
        assertPlaying(2);
        assertEquals(2, PlaybackState.queue.size());
    }

    private SearchActivity openSearch() {
        main.findViewById(R.id.search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextActivity(SearchActivity.class)).setup().get();
        // The search screen is expected to show a dialog during setup; typing waits until it is
        // dismissed.
        TestLibrary.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return search;
    }

    @Test
    public void searchFiltersEachTabAndASongResultPlays() {
        start();
        SearchActivity search = openSearch();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_recy);
        // The trailing space is left out of the search, on this tab and the ones switched to.
        ((EditText) search.findViewById(R.id.search_edit)).setText("b ");
        // The expected results show matching at the start of a name, ignoring case: "b" finds
        // Bravo Song and Bob Baker, but no album, even though "Album" contains a b.
        assertEquals(Arrays.asList("Bravo Song"), TestLibrary.rowTexts(results, R.id.songname));
        search.findViewById(R.id.artist).performClick();
        assertEquals(Arrays.asList("Bob Baker"), TestLibrary.rowTexts(results, R.id.songname));
        search.findViewById(R.id.album).performClick();
        assertEquals(0, results.getAdapter().getItemCount());
        search.findViewById(R.id.songs).performClick();
        TestLibrary.tapRow(results, 0);
        TestLibrary.runStartedService();
        assertEquals(0, status());
        // Bravo Song is library index 1, and a search start saves 0, like the songs tab.
        assertPlaying(1);
    }

    @Test
    public void albumAndArtistResultsOpenTheirScreens() {
        start();
        SearchActivity search = openSearch();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_recy);
        search.findViewById(R.id.album).performClick();
        ((EditText) search.findViewById(R.id.search_edit)).setText("s");
        TestLibrary.tapRow(results, 0);
        assertEquals("Second Album", nextActivity(AlbumActivity.class).getStringExtra("name"));
        // Opening a result also closes the search screen, so the second half builds a new one.
        assertTrue(search.isFinishing());

        search = openSearch();
        RecyclerView artists = (RecyclerView) search.findViewById(R.id.search_recy);
        search.findViewById(R.id.artist).performClick();
        ((EditText) search.findViewById(R.id.search_edit)).setText("a");
        TestLibrary.tapRow(artists, 0);
        assertEquals("Ann Arbor", nextActivity(ArtistActivity.class).getStringExtra("name"));
    }
}
