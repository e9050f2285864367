package com.elrivel.musicplayers.gestureplayer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrivel.musicplayers.gestureplayer.Activities.GestureAddActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.SplashActivity;
import com.elrivel.musicplayers.gestureplayer.Fragments.GestureFragment;
import com.elrivel.musicplayers.gestureplayer.dialogs.GestureTutorDialog;
import com.elrivel.musicplayers.gestureplayer.spotlight.SpotlightView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    private Application app;

    @Before
    public void setUp() {
        app = TestLibrary.install();
    }

    @Test
    public void firstRunAsksForPermissionsThenOpensMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TestLibrary.idle(2500);
        splash.get().onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().getSharedPreferences("time", 0).getBoolean("time", false));
        Robolectric.buildActivity(MainActivity.class, next).setup();
        TestLibrary.idle(2000);
    }

    /** The overlay on top of the activity's window whose class is the given one, or null. */
    private static View overlay(Activity activity, String className) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i).getClass().getName().equals(className)) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void returningUserSeesTheIntroThenMain() {
        app.getSharedPreferences("time", 0).edit().putBoolean("time", true).commit();
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TestLibrary.idle(1500);
        View intro = overlay(splash.get(), SpotlightView.class.getName());
        assertNotNull(intro);
        assertTrue(TestLibrary.shows(intro, "Gesture Music Player"));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        TestLibrary.idle(800);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(splash.get().isFinishing());
    }

    private static int tutorialCards() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof GestureTutorDialog) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void gestureTutorialShowsOnEachStartUntilDismissed() {
        app.getSharedPreferences("first", 0).edit().putBoolean("first", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, tutorialCards());
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        card.findViewById(R.id.save).performClick();
        assertFalse(card.isShowing());
        assertTrue(app.getSharedPreferences("SHOW", 0).getBoolean("show", false));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, tutorialCards());
    }

    /** Dismisses the tour step on screen with its button, as the user does. */
    private static void nextTourStep(Activity activity) {
        View step = overlay(activity, "com.elrivel.musicplayers.gestureplayer.showcase.TourViewBuilder$StepView");
        assertNotNull(step);
        ViewGroup content = (ViewGroup) ((ViewGroup) step).getChildAt(0);
        ((Button) content.getChildAt(2)).performClick();
        TestLibrary.idle(500);
    }

    @Test
    public void firstRunTourEndsInAddingAGesture() {
        app.getSharedPreferences("SHOW", 0).edit().putBoolean("show", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestLibrary.idle(1900);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        for (int step = 0; step < 3; step++) {
            nextTourStep(main);
        }
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof GestureFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.v11).getVisibility());
        nextTourStep(main);
        nextTourStep(main);

        assertFalse(app.getSharedPreferences("first", 0).getBoolean("first", true));
        ShadowActivity.IntentForResult addGesture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GestureAddActivity.class.getName(), addGesture.intent.getComponent().getClassName());
        assertEquals(1, addGesture.requestCode);
        shadowOf(main).receiveResult(addGesture.intent, Activity.RESULT_OK, null);
        TestLibrary.idle(1900);
        assertTrue(TestLibrary.shows(overlay(main, "com.elrivel.musicplayers.gestureplayer.showcase.TourViewBuilder$StepView"), "Let's try!!!"));
    }
}
