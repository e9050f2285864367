/*
 * A drawer toggle for QueueDrawer. It rebuilds the options menu whenever a drawer finishes opening
 * or closing. While a drawer slides, it moves the drawer's body layout along with it.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final QueueDrawer drawer;

    DrawerToggle(QueueDrawer drawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawer = drawer;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        drawer.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        drawer.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);

        // The offset is the number of pixels the drawer has travelled: a 300 px drawer at
        // slideOffset 0.5 gives 150. It is stored on the QueueDrawer. The body moves right by that
        // amount when the sliding view is titleView, and left otherwise.
        int width = drawerView.getWidth();
        drawer.offset = width * slideOffset;

        if (drawerView.equals(drawer.titleView)) {
            drawer.bodyLayout.setX(drawer.offset);
        } else {
            drawer.bodyLayout.setX(-drawer.offset);
        }
    }
}
