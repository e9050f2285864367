/*
 * A Runnable that makes the drawer toggle's indicator match the drawer's current open or closed
 * state.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

class SyncStateTask implements Runnable {
    final QueueDrawer drawer;

    SyncStateTask(QueueDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        drawer.drawerToggle.syncState();
    }
}
