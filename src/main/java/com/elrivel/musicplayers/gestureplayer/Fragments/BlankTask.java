/*
 * An AsyncTask bound to an AlbumFragment whose pre, background and post steps only make the base
 * calls, so running it changes nothing on the fragment.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.os.AsyncTask;

class BlankTask extends AsyncTask<Void, Void, Void> {
    final AlbumFragment fragment;

    BlankTask(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... urls) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
