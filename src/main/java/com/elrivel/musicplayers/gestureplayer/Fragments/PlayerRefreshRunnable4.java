package com.elrivel.musicplayers.gestureplayer.Fragments;

/**
 * Same body as PlayerRefreshRunnable: each run calls the fragment's refreshPlayState.
 */
class PlayerRefreshRunnable4 implements Runnable {

    final PlayerFragment fragment;

    PlayerRefreshRunnable4(PlayerFragment playerfragment) {
        this.fragment = playerfragment;
    }

    @Override
    public void run() {
        this.fragment.refreshPlayState();
    }
}
