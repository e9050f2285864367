/*
 * Runnable whose run calls the held PlayerFragment's refreshPlayState on whichever thread runs it.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

class PlayerRefreshRunnable implements Runnable {

    PlayerRefreshRunnable(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    final PlayerFragment fragment;

    @Override
    public void run() {
        this.fragment.refreshPlayState();
    }
}
