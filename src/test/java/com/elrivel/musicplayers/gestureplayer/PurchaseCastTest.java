/*
 * Robolectric tests that drive the premium screen's cast unlock button under different store
 * states, then select a cast route on the main screen to see where playback goes. setUp installs
 * the test library and calls StoreOwnership.own() with no product. Tests that need an owned item
 * or a payment call StoreOwnership again before the premium screen is built, because opening that
 * screen is when the unlock flag is expected to be set. Cast tests reach the activity's private
 * remote player by reflection and compare it with the phone player held by SongService, while
 * PlaybackState is read as static state shared between screens.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.media.MediaRouter;

import com.android.vending.billing.StoreOwnership;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.PurchaseActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.RemoteMediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Chromecast unlock bought in the premium screen, and casting to a Chromecast route.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCastTest {
    /**
     * Product id passed to StoreOwnership.own in the owned cases.
     */
    private static final String CHROMECAST = "com.elrivel.musicplayers.gestureplayer.chromecast";
    private Application app;

    @Before
    public void setUp() {
        app = TestLibrary.install();
        StoreOwnership.own();
    }

    /**
     * Builds PurchaseActivity through its full setup lifecycle, then idles 10 ms before returning,
     * as the tests here do after each action before checking its effects.
     */
    private PurchaseActivity openPremiumScreen() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        TestLibrary.idle(10);
        return purchase;
    }

    @Test
    public void unpaidUserCannotUnlockChromecast() {
        PurchaseActivity purchase = openPremiumScreen();
        // Nothing was bought, so the flag starts false and the click below must leave it false.
        assertFalse(PlaybackState.chromecastUnlocked);
        purchase.findViewById(R.id.get_chromecast).performClick();
        TestLibrary.idle(10);
        assertFalse(PlaybackState.chromecastUnlocked);
        // A refused unlock leaves no stored "chromecast" flag, shows no toast and starts no other
        // activity.
        assertFalse(app.getSharedPreferences("in_app", 0).getBoolean("chromecast", false));
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(purchase).getNextStartedActivity());
    }

    @Test
    public void ownedChromecastIsUnlockedFromTheInventory() {
        StoreOwnership.own(CHROMECAST);
        PurchaseActivity purchase = openPremiumScreen();
        // No click has happened yet: opening the screen with the item owned is enough to set the
        // flag.
        assertTrue(PlaybackState.chromecastUnlocked);
        purchase.findViewById(R.id.get_chromecast).performClick();
        // A further unlock attempt is answered with a toast, not a new purchase.
        assertEquals("You have already Unlocked chromecast feature", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidUnlockIsStored() {
        // StoreOwnership.pay is set up before the screen opens; the click then stores the unlock
        // under the "chromecast" key of the "in_app" preferences.
        StoreOwnership.pay();
        PurchaseActivity purchase = openPremiumScreen();
        purchase.findViewById(R.id.get_chromecast).performClick();
        TestLibrary.idle(10);
        assertTrue(app.getSharedPreferences("in_app", 0).getBoolean("chromecast", false));
        assertEquals(app.getString(R.string.thank_you_making_our_day_enjoy), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads MainActivity's private remoteMediaPlayer field by reflection; a missing field or
     * access error becomes an AssertionError, so the test fails without needing a checked throws
     * clause.
     */
    private static RemoteMediaPlayer remotePlayer(MainActivity main) {
        try {
            Field field = MainActivity.class.getDeclaredField("remoteMediaPlayer");
            field.setAccessible(true);
            return (RemoteMediaPlayer) field.get(main);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Selects a Chromecast route, as the host does when the user picks the device. */
    private static MediaRouter.RouteInfo selectCastRoute(MainActivity main) {
        Bundle extras = new Bundle();
        extras.putString(CastDevice.EXTRA_DEVICE_ID, "living-room");
        MediaRouter.RouteInfo route = new MediaRouter.RouteInfo(extras);
        // Selecting through the shared MediaRouter instance is expected to open the activity's
        // cast session, which the caller checks after the 10 ms idle.
        MediaRouter.getInstance(main).selectRoute(route);
        TestLibrary.idle(10);
        return route;
    }

    @Test
    public void castRouteStartsAndEndsACastSession() {
        MainActivity main = TestLibrary.startMain().get();
        MediaRouter.RouteInfo route = selectCastRoute(main);
        assertTrue(PlaybackState.isCasting);
        assertNotNull(main.sessionId);

        // Resuming on the player is forwarded to the cast device.
        main.updateCastStatus(true, false);
        TestLibrary.idle(10);
        assertFalse(remotePlayer(main).isPlaying());
        // Sets the stored "status" to 0 before the click, the same setup the owned-cast test uses
        // before playing.
        app.getSharedPreferences("noti", 0).edit().putInt("status", 0).commit();
        main.findViewById(R.id.playpause).performClick();
        TestLibrary.runStartedService();
        // Without the paid unlock, the song plays on the phone.
        assertTrue(SongService.getMediaPlayer().isPlaying());
        assertNull(remotePlayer(main).getMediaInfo());
        // The local song is paused first, so the next playpause click resumes, and with a session
        // open that resume is expected to reach the remote player.
        PlaybackController.pause(app);
        TestLibrary.idle(10);
        main.findViewById(R.id.playpause).performClick();
        TestLibrary.idle(10);
        assertTrue(remotePlayer(main).isPlaying());
        // Pausing on the player is forwarded too.
        main.findViewById(R.id.playpause).performClick();
        TestLibrary.idle(10);
        assertFalse(remotePlayer(main).isPlaying());

        // The asserts follow the unselect with no idle, so session teardown is expected to be done
        // by the time the call returns.
        MediaRouter.getInstance(main).unselectRoute(route);
        assertFalse(PlaybackState.isCasting);
        assertNull(main.apiClient);
        assertNull(main.sessionId);
    }

    @Test
    public void anOwnedChromecastPlaysTheSongOnTheCastDevice() {
        StoreOwnership.own(CHROMECAST);
        // Opening the premium screen with the item owned sets PlaybackState.chromecastUnlocked, as
        // the inventory test shows, so it must happen before the main screen starts casting.
        openPremiumScreen();
        // "sno" 2 picks the third song, so the remote media is expected to carry path(2) with that
        // song's title and artist.
        app.getSharedPreferences("noti", 0).edit().putInt("status", 0).putInt("sno", 2).commit();
        MainActivity main = TestLibrary.startMain().get();
        selectCastRoute(main);
        main.findViewById(R.id.playpause).performClick();
        TestLibrary.runStartedService();
        MediaInfo media = remotePlayer(main).getMediaInfo();
        assertEquals(TestLibrary.path(2), media.getContentId());
        assertEquals("Charlie Song", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("Bob Baker", media.getMetadata().getString(MediaMetadata.KEY_ARTIST));
        assertTrue(remotePlayer(main).isPlaying());
        // With the unlock, the phone player stays silent while the cast device plays.
        assertFalse(SongService.getMediaPlayer().isPlaying());
    }
}
