/*
 * Robolectric tests for gesture bindings, built on helpers that turn corner lists into strokes. A
 * stroke is either fed to an overlay as finger touch events or stored through GestureItemLoader as
 * Gesture JSON. The tests drive the add screen, the gestures tab, the album-art overlay, and the
 * floating pad that the gesture broadcast opens. They read results back from saved entries,
 * toasts, started services, the "noti" preferences and PlaybackState.queue. Each test starts from
 * TestLibrary.install(), and any MainActivity held in mainController is torn down after the test.
 */
package com.elrivel.musicplayers.gestureplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Activities.GestureAddActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Servicies.GestureService;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.elrivel.musicplayers.gestureplayer.database.GestureItemLoader;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gestures: recording and binding one, the gestures tab, and playing a binding by drawing it on
 * the player's album art or on the floating pad the notification opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    /** Shapes drawn as one stroke through the given corners, in the overlay's coordinates. */
    private static final float[][] ZED = {{20, 20}, {200, 20}, {20, 200}, {200, 200}};
    private static final float[][] ELL = {{20, 20}, {20, 200}, {200, 200}};
    private static final float[][] VEE = {{20, 20}, {110, 200}, {200, 20}};
    private static final float[][] HOOK = {{200, 20}, {20, 20}, {20, 200}};
    /**
     * TICK is a single diagonal about 28 pixels long, the stroke the add screen is expected to
     * reject as too small.
     */
    private static final float[][] TICK = {{20, 20}, {40, 40}};

    private Application app;
    /**
     * The main activity's controller is kept here so that closeMain can pause, stop and destroy it
     * after the test.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() {
        app = TestLibrary.install();
    }

    /** MainActivity keeps its tab fragments in static fields: close it, so the next test can show them. */
    @After
    public void closeMain() {
        // This stays null in tests that never start MainActivity, such as the floating-pad button
        // test.
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
    }

    private MainActivity startMain() {
        mainController = TestLibrary.startMain();
        return mainController.get();
    }

    /**
     * Splits each corner-to-corner segment into ten equal steps after the first corner, so n
     * corners give 1 + 10·(n−1) points. For ZED, the first step from (20,20) toward (200,20) is
     * (38,20), and the whole stroke has 31 points.
     */
    private static float[][] points(float[][] corners) {
        List<float[]> points = new ArrayList<>();
        points.add(corners[0]);
        for (int c = 1; c < corners.length; c++) {
            for (int s = 1; s <= 10; s++) {
                points.add(new float[]{corners[c - 1][0] + (corners[c][0] - corners[c - 1][0]) * s / 10f,
                        corners[c - 1][1] + (corners[c][1] - corners[c - 1][1]) * s / 10f});
            }
        }
        return points.toArray(new float[0][]);
    }

    /** Draws the shape with a finger (down, moves, up), then lifts it for half a second. */
    private static void draw(View overlay, float[][] shape) {
        float[][] points = points(shape);
        long time = SystemClock.uptimeMillis();
        // Every event shares one down time and is spaced 10 ms after the previous one, so ZED's 31
        // points span 300 ms. The first point is ACTION_DOWN, the last is ACTION_UP, and every
        // point between is ACTION_MOVE.
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            overlay.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, action, points[i][0], points[i][1], 0));
        }
        TestLibrary.idle(500);
    }

    /** Draws on an overlay that recognises after a pause, and waits out the pause. */
    private static void drawAndWait(View overlay, float[][] shape) {
        draw(overlay, shape);
        // Added to the 500 ms that draw already idles, this leaves 1100 ms after the lift before
        // the caller checks any result.
        TestLibrary.idle(600);
    }

    /** A binding as GestureAddActivity stores it: the shape as a Gesture in JSON, named after its target. */
    private void saveBinding(float[][] shape, String type, String target, long id) {
        ArrayList<GesturePoint> stroke = new ArrayList<>();
        long time = 0;
        // Point timestamps start at 10 and rise by 10 per point, the same spacing that draw gives
        // its touch events.
        for (float[] point : points(shape)) {
            stroke.add(new GesturePoint(point[0], point[1], time += 10));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(stroke));
        // The entry is named after its target plus " 1", so the tab lists, for example, "First
        // Album 1". The numeric id is stored as a string.
        new GestureItemLoader(app).save(new GestureEntry(target + " 1", new Gson().toJson(gesture), type, target, "" + id));
    }

    private static GestureOverlayView albumArtPad(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.gestures);
    }

    /** The shape moved onto the player's album art, in the coordinates of the main screen's window. */
    private static float[][] onArt(MainActivity main, float[][] shape) {
        int[] at = new int[2];
        // getLocationInWindow fills at with the overlay's left and top offsets in its window.
        // Adding them turns overlay coordinates into decor-view coordinates: with the overlay at
        // (0,300), ZED's first corner becomes (20,320).
        albumArtPad(main).getLocationInWindow(at);
        float[][] moved = new float[shape.length][];
        for (int i = 0; i < shape.length; i++) {
            moved[i] = new float[]{shape[i][0] + at[0], shape[i][1] + at[1]};
        }
        return moved;
    }

    private static void openGesturesTab(MainActivity main) {
        main.findViewById(R.id.gestures).performClick();
        TestLibrary.idle(100);
    }

    private GestureAddActivity openAddScreen(Intent intent) throws InterruptedException {
        GestureAddActivity add = Robolectric.buildActivity(GestureAddActivity.class, intent).setup().get();
        // Background work is finished before the screen is returned, so the tests that follow act
        // on a fully set-up add screen.
        TestLibrary.finishBackgroundWork();
        return add;
    }

    private static String saveLabel(GestureAddActivity add) {
        return ((TextView) add.findViewById(R.id.save_text)).getText().toString();
    }

    /** Draws the shape, goes on with Next, and picks the row of the chosen target page. */
    private static void drawAndPick(GestureAddActivity add, float[][] shape, int page, int row) {
        draw(add.findViewById(R.id.gestures), shape);
        // The first click on save acts as Next. The spinner page chooses the target type and the
        // row chooses the target: the tests expect page 0 row 0 to be First Album, page 0 row 1
        // Second Album, and page 1 row 0 Ann Arbor. Callers click save again to store the binding.
        add.findViewById(R.id.save).performClick();
        ((Spinner) add.findViewById(R.id.spinner1)).setSelection(page);
        TestLibrary.idle(100);
        TestLibrary.tapRow(add.findViewById(R.id.allsongrec), row);
    }

    private ViewGroup openFloatingPad() throws InterruptedException {
        // Robolectric only records the service start that this broadcast causes. The helper
        // therefore checks that the recorded start names GestureService, builds and starts that
        // service itself, and treats the last view added to the window manager as the pad.
        app.sendBroadcast(new Intent("in.steplabs.gestureplayer.gesture"));
        TestLibrary.idle(10);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(GestureService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(GestureService.class, start).create().startCommand(0, 1);
        TestLibrary.finishBackgroundWork();
        List<View> windows = windows();
        return (ViewGroup) windows.get(windows.size() - 1);
    }

    private List<View> windows() {
        // The window manager is read through its Robolectric shadow, which lists the views added
        // as windows.
        ShadowWindowManagerImpl manager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return manager.getViews();
    }

    private static boolean showsText(View view, String text) {
        // contentEquals compares the label with whatever CharSequence getText returns, so styled
        // text still matches. Child views are searched depth-first and the search stops at the
        // first hit.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int status() {
        // A result of -1 means no status was ever stored. The tests expect 1 after an Album
        // binding plays, 2 for Artist, 4 for Genre and 5 for Playlist.
        return app.getSharedPreferences("noti", 0).getInt("status", -1);
    }

    private String nextStartedService() {
        Intent next = shadowOf(app).getNextStartedService();
        // Returns null once no recorded service start remains, so two calls in a row can prove
        // that exactly one start happened.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    @Test
    public void recordedGestureIsBoundAndListedInTheGesturesTab() throws InterruptedException {
        MainActivity main = startMain();
        openGesturesTab(main);
        // The gestures tab's floating button is expected to start the add screen, which is then
        // built from the recorded intent.
        main.findViewById(R.id.fab).performClick();
        GestureAddActivity add = openAddScreen(shadowOf(main).getNextStartedActivity());

        drawAndPick(add, ZED, 1, 0);
        // This second save click stores the binding and finishes the add screen.
        add.findViewById(R.id.save).performClick();

        assertTrue(add.isFinishing());
        List<GestureEntry> saved = new GestureItemLoader(app).getAll();
        assertEquals(1, saved.size());
        assertEquals("Artist", saved.get(0).getType());
        assertEquals("Ann Arbor", saved.get(0).getName());
        TestLibrary.idle(100);
        // Rows in the gestures tab are expected to show the type and the name joined by " : ".
        assertEquals(List.of("Artist : Ann Arbor"), TestLibrary.rowTexts(main.findViewById(R.id.gestures_rec), R.id.detail));
    }

    @Test
    public void addScreenRefusesShortCloseAndUntargetedGestures() throws InterruptedException {
        // A ZED binding is saved first, so drawing ZED later counts as too close to an existing
        // gesture.
        saveBinding(ZED, "Album", "First Album", 1);
        GestureAddActivity add = openAddScreen(new Intent(app, GestureAddActivity.class));
        View next = add.findViewById(R.id.save);

        // The short stroke is refused as soon as it is drawn, and Next then leaves the button
        // label unchanged.
        draw(add.findViewById(R.id.gestures), TICK);
        assertEquals("Length of the gesture is too small", ShadowToast.getTextOfLatestToast());
        next.performClick();
        assertEquals("Next", saveLabel(add));

        draw(add.findViewById(R.id.gestures), ZED);
        next.performClick();
        assertEquals("This gesture is too close to a saved one, please draw another", ShadowToast.getTextOfLatestToast());
        assertEquals("Next", saveLabel(add));

        draw(add.findViewById(R.id.gestures), ELL);
        next.performClick();
        // ELL is accepted and the button label switches to Save. Saving without choosing a row is
        // refused, and the stored count stays at the single entry saved above.
        assertEquals("Save", saveLabel(add));
        next.performClick();
        assertEquals("Please select what the gesture plays", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, new GestureItemLoader(app).getAll().size());
    }

    /** The drawing shown in the first row of the gestures tab. */
    private static Bitmap firstDrawing(RecyclerView list) {
        // The list is laid out first so that a view holder exists for position 0.
        TestLibrary.layout(list);
        ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gesture_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** Native graphics, so that the drawings of two gestures differ. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deleteButtonRemovesTheGesture() {
        saveBinding(ZED, "Album", "First Album", 1);
        MainActivity main = startMain();
        openGesturesTab(main);
        RecyclerView list = main.findViewById(R.id.gestures_rec);
        assertEquals(List.of("First Album 1"), TestLibrary.rowTexts(list, R.id.name));
        Bitmap zed = firstDrawing(list);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        TestLibrary.idle(100);

        assertTrue(new GestureItemLoader(app).getAll().isEmpty());
        assertEquals(List.of(), TestLibrary.rowTexts(list, R.id.name));
        // Once no gesture remains, the view with id hide is expected to be visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.hide).getVisibility());

        // A new gesture under the freed name shows its own drawing.
        saveBinding(ELL, "Album", "First Album", 1);
        // The fragments are refreshed so the same list shows the new entry. Its drawing, made from
        // ELL, must differ from the earlier ZED bitmap.
        MainActivity.refreshFragments();
        assertFalse(zed.sameAs(firstDrawing(list)));
    }

    @Test
    public void drawingASavedGestureOnTheAlbumArtPlaysItsAlbum() {
        saveBinding(ZED, "Album", "Second Album", 2);
        MainActivity main = startMain();
        // Service starts recorded during setup are cleared, so nextStartedService sees only the
        // start that the drawing causes.
        shadowOf(app).clearStartedServices();

        drawAndWait(albumArtPad(main), ZED);

        assertEquals("Playing songs from Album : Second Album", ShadowToast.getTextOfLatestToast());
        assertEquals(SongService.class.getName(), nextStartedService());
        assertEquals(1, status());
        assertEquals("Second Album", app.getSharedPreferences("noti", 0).getString("name", null));
        // The queue is expected to hold Second Album's two songs in order, with playback not
        // paused.
        assertEquals(List.of("Charlie Song", "Delta Song"), titles(PlaybackState.queue));
        assertFalse(PlaybackState.paused);
    }

    @Test
    public void gestureAddedFromTheDrawerPlaysOnTheAlbumArt() throws InterruptedException {
        MainActivity main = startMain();
        GestureAddActivity add = openAddScreen(new Intent(app, GestureAddActivity.class));
        // MainActivity is already running when the binding is added, so its album-art pad must
        // pick up the new gesture without being restarted.
        drawAndPick(add, ZED, 0, 1);
        add.findViewById(R.id.save).performClick();

        drawAndWait(albumArtPad(main), ZED);

        assertEquals("Playing songs from Album : Second Album", ShadowToast.getTextOfLatestToast());
        assertEquals(1, status());
    }

    @Test
    public void olderGesturePlaysOnceAfterAnotherIsAdded() throws InterruptedException {
        saveBinding(ZED, "Album", "Second Album", 2);
        MainActivity main = startMain();
        openGesturesTab(main);
        // Both the gestures tab and the now_playing view are opened before the new gesture is
        // added.
        main.findViewById(R.id.now_playing).performClick();
        TestLibrary.idle(100);
        GestureAddActivity add = openAddScreen(new Intent(app, GestureAddActivity.class));
        drawAndPick(add, ELL, 1, 0);
        add.findViewById(R.id.save).performClick();
        shadowOf(app).clearStartedServices();
        // Toasts and service starts are cleared here, so the asserts below count only what the
        // single ZED drawing causes.
        ShadowToast.reset();

        drawAndWait(albumArtPad(main), ZED);

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(SongService.class.getName(), nextStartedService());
        // A second call returning null proves that SongService was started exactly once.
        assertNull(nextStartedService());
    }

    @Test
    public void strokeStartingDownOnTheArtIsDrawnNotPaged() {
        saveBinding(ELL, "Artist", "Ann Arbor", 1);
        MainActivity main = startMain();

        // The stroke is sent to the decor view in window coordinates and starts on the art. ELL's
        // first segment runs straight down, and this must be drawn rather than treated as a swipe
        // of the view pager. Staying on page 0 with status 2 (Artist) shows the stroke was
        // recognised as a drawing.
        drawAndWait(main.getWindow().getDecorView(), onArt(main, ELL));

        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(2, status());
    }

    @Test
    public void eachTargetTypePlaysWithItsStatus() {
        // The id stays 0 if no genre is named Jazz.
        long jazz = 0;
        for (Song genre : MusicLibrary.getGenres(app)) {
            if (genre.getName().equals("Jazz")) {
                jazz = genre.getId();
            }
        }
        saveBinding(ELL, "Artist", "Ann Arbor", 1);
        saveBinding(VEE, "Genre", "Jazz", jazz);
        // The value returned by TestLibrary.playlist is used as the binding's id.
        saveBinding(HOOK, "Playlist", "Mix", TestLibrary.playlist(app, "Mix", 3, 0));
        GestureOverlayView art = albumArtPad(startMain());

        // Each drawing replaces the queue with its target's songs, in the order asserted below.
        drawAndWait(art, ELL);
        assertEquals(2, status());
        assertEquals(List.of("Alpha Song", "Bravo Song"), titles(PlaybackState.queue));
        drawAndWait(art, VEE);
        assertEquals(4, status());
        assertEquals(List.of("Charlie Song", "Delta Song"), titles(PlaybackState.queue));
        drawAndWait(art, HOOK);
        assertEquals(5, status());
        assertEquals(List.of("Delta Song", "Alpha Song"), titles(PlaybackState.queue));
    }

    @Test
    public void notificationGesturePadPlaysTheDrawnGesture() throws InterruptedException {
        // This playlist is built with different arguments from the one in the test above, and the
        // queue is expected to be Charlie Song followed by Bravo Song.
        saveBinding(HOOK, "Playlist", "Mix", TestLibrary.playlist(app, "Mix", 2, 1));
        ViewGroup pad = openFloatingPad();
        assertEquals(List.of("Mix"), TestLibrary.rowTexts(pad.findViewById(R.id.gesrec), R.id.name));

        drawAndWait(pad.findViewById(R.id.gestures), HOOK);

        assertEquals("Playing songs from Playlist : Mix", ShadowToast.getTextOfLatestToast());
        assertEquals(SongService.class.getName(), nextStartedService());
        assertEquals(5, status());
        assertEquals(List.of("Charlie Song", "Bravo Song"), titles(PlaybackState.queue));
    }

    @Test
    public void padButtonsCloseTheWindowAndOpenTheAddScreen() throws InterruptedException {
        // The close button is expected to remove every added window and to stop GestureService.
        openFloatingPad().findViewById(R.id.close).performClick();
        assertTrue(windows().isEmpty());
        assertEquals(GestureService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        openFloatingPad().findViewById(R.id.add_gesture).performClick();
        assertTrue(windows().isEmpty());
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(GestureAddActivity.class.getName(), add.getComponent().getClassName());
        // The add screen is started from a service context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((add.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unknownGesturePlaysNothing() throws InterruptedException {
        saveBinding(ZED, "Album", "First Album", 1);
        MainActivity main = startMain();
        shadowOf(app).clearStartedServices();
        // The expected text is read from resources, so both toasts are compared with the same
        // string.
        String noAction = app.getString(R.string.no_action);

        drawAndWait(albumArtPad(main), VEE);
        assertEquals(noAction, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The same unsaved VEE shape is then drawn on the floating pad.
        drawAndWait(openFloatingPad().findViewById(R.id.gestures), VEE);
        assertEquals(noAction, ShadowToast.getTextOfLatestToast());

        assertNull(nextStartedService());
        // Nothing may be started: the status is never written and stays at the default of -1, and
        // the queue stays empty.
        assertEquals(-1, status());
        assertTrue(PlaybackState.queue.isEmpty());
    }

    @Test
    public void tourEndsWithAddingAGestureThenTheLetsTryHint() throws InterruptedException {
        // The "show" flag in "SHOW" is set before MainActivity is built, and the tour this test
        // drives depends on it.
        app.getSharedPreferences("SHOW", 0).edit().putBoolean("show", true).commit();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        TestLibrary.idle(2000);
        // Five taps at (5,5), each followed by a one-second idle, step through the tour. After the
        // last tap, the add screen is expected to be started for a result with request code 1.
        for (int step = 0; step < 5; step++) {
            long now = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
            TestLibrary.idle(1000);
        }
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GestureAddActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);

        GestureAddActivity add = openAddScreen(started.intent);
        drawAndPick(add, VEE, 0, 0);
        add.findViewById(R.id.save).performClick();
        // The hint must not appear until the add screen's result has been delivered.
        assertFalse(showsText(decor, "Let's try!!!"));
        // The main activity is handed RESULT_OK for the intent the tour started, and then idles
        // while the hint is shown.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        TestLibrary.idle(2000);

        assertTrue(showsText(decor, "Let's try!!!"));
        // Drawing VEE on the art is expected to hide the hint and play First Album, the target
        // picked at page 0, row 0.
        drawAndWait(decor, onArt(main, VEE));
        assertFalse(showsText(decor, "Let's try!!!"));
        assertEquals("Playing songs from Album : First Album", ShadowToast.getTextOfLatestToast());
    }
}
