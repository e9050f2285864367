package com.elrivel.musicplayers.gestureplayer;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.EqualizerActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.GestureAddActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Fragments.FoldersFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.GenreFragment;
import com.elrivel.musicplayers.gestureplayer.dialogs.SleepTimerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its left drawer, tabs and panels.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestLibrary.install();
        controller = TestLibrary.startMain();
        main = controller.get();
    }

    private void tapDrawerItem(int position) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        TestLibrary.idle(500);
        TestLibrary.tapRow((RecyclerView) main.findViewById(R.id.drawerList), position);
    }

    private String nextActivity() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName()
                : ((Intent) next.getParcelableExtra(Intent.EXTRA_INTENT)).getAction();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        tapDrawerItem(0);
        assertEquals(EqualizerActivity.class.getName(), nextActivity());
        tapDrawerItem(1);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof FoldersFragment);
        tapDrawerItem(2);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof GenreFragment);
        tapDrawerItem(3);
        assertEquals(GestureAddActivity.class.getName(), nextActivity());
        tapDrawerItem(4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SleepTimerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        tapDrawerItem(5);
        assertEquals(Intent.ACTION_VIEW, nextActivity());
        tapDrawerItem(6);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        tapDrawerItem(7);
        assertEquals(Intent.ACTION_SEND, nextActivity());
        tapDrawerItem(8);
        assertEquals(Intent.ACTION_VIEW, nextActivity());
    }
}
