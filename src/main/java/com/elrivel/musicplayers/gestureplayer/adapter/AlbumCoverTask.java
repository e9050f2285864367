/*
 * Loads one album cover on a worker thread and applies it on the main thread to the row that asked
 * for it, as long as that row still shows the same position. loadCover fills the shared
 * PlaybackState.albums list if it is empty, then asks MusicLibrary for the art by album id and
 * also stores it in the owning adapter's cover field.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.R;

class AlbumCoverTask extends AsyncTask{
    private int position;
    final AlbumAdapter owner;
    private long albumId;
    private ImageView cover;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCover(params);
    }
    @Override
    protected void onPostExecute(Object obj) {
        showCover((Bitmap) obj);
    }

    public AlbumCoverTask(AlbumAdapter owner, ImageView view, long id, int position) {
        super();
        this.owner = owner;
        this.cover = view;
        this.albumId = id;
        this.position = position;
    }

    protected Bitmap loadCover(Object... arrayList) {
        if (PlaybackState.albums.size() <= 0) {
            PlaybackState.albums = MusicLibrary.getAlbums(this.owner.context);
        }
        // Reads the album at the row position, so albums must hold more than position entries or
        // get throws IndexOutOfBoundsException on the worker thread.
        Song song = PlaybackState.albums.get(this.position);
        this.owner.cover = MusicLibrary.loadAlbumArt(this.owner.context, this.albumId);
        return this.owner.cover;
    }

    protected void showCover(Bitmap image)
    {
        // Tag and position are both boxed Integers, so equals compares values: a task for position
        // 7 whose view was rebound and now carries 12 is rejected.
        if (image != null && this.cover != null && this.cover.getTag().equals(this.position)) {
            this.cover.setVisibility(View.VISIBLE);
            this.cover.setImageBitmap(image);
            return;
        }
        // A null bitmap, or a row bound to another position since, leaves the image as it was and
        // sets blurback as the background.
        this.cover.setBackgroundDrawable(owner.context.getResources().getDrawable(R.drawable.blurback));

    }
}
