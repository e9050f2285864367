/*
 * Forwards a drawer row tap to the drawer's listener and then closes the drawer; long presses do
 * nothing.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.view.View;

class DrawerItemListener implements DrawerItemCallback {
    final FragmentDrawer drawer;

    DrawerItemListener(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.drawer.listener.onItemSelected(view, position);
        this.drawer.drawerLayout.closeDrawer(this.drawer.containerView);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
