package com.elrivel.musicplayers.gestureplayer.Fragments;

/**
 * Same body as PlayerRefreshRunnable: each run calls the fragment's refreshPlayState.
 */
class PlayerRefreshRunnable3 implements Runnable {

    final PlayerFragment fragment;

    PlayerRefreshRunnable3(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.refreshPlayState();
    }
}
