package com.elrivel.musicplayers.gestureplayer.Fragments;

/**
 * Same body as PlayerRefreshRunnable: each run calls the fragment's refreshPlayState.
 */
class PlayerRefreshRunnable2 implements Runnable {

    final PlayerFragment fragment;

    PlayerRefreshRunnable2(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.refreshPlayState();
    }
}
