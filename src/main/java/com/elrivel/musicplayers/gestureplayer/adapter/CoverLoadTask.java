/*
 * Loads an album cover by id for an AlbumListAdapter row on a worker thread and shows it on the
 * main thread, falling back to a given placeholder bitmap. Like AlbumCoverTask, it fills
 * PlaybackState.albums when that list is empty and leaves the loaded bitmap in the owner's cover
 * field.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

class CoverLoadTask extends AsyncTask{
    private int position;
    final AlbumListAdapter owner;
    private long albumId;
    private Bitmap placeholder;
    private ImageView cover;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCover(params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showCover((Bitmap) obj);
    }

    public CoverLoadTask(AlbumListAdapter owner, ImageView view, long id, int position, Bitmap placeholder) {


        super();
        this.owner = owner;
        this.cover = view;
        this.position = position;
        this.albumId = id;
        this.placeholder = placeholder;
    }

    protected Bitmap loadCover(Object... arrayList) {
        if (PlaybackState.albums.size() <= 0) {
            PlaybackState.albums = MusicLibrary.getAlbums(this.owner.context);
        }
        this.owner.cover = MusicLibrary.loadAlbumArt(this.owner.context, this.albumId);
        return this.owner.cover;
    }

    protected void showCover(Bitmap image) {
        // The bitmap is applied only when it is not null and the view's tag still equals the
        // position the task was started for; otherwise the placeholder passed to the constructor
        // is shown instead.
        if (image != null && this.cover != null && this.cover.getTag().equals(this.position)) {
            this.cover.setVisibility(View.VISIBLE);
            this.cover.setImageBitmap(image);
            return;
        }
        assert this.cover != null;
        this.cover.setImageBitmap(this.placeholder);
    }
}
