/*
 * Opens AlbumActivity for the tapped row of the artist screen. It passes "name", "status" and "id"
 * extras taken from albumNames, songNames and songIds at the row's position. Long clicks do
 * nothing.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

class ArtistItemClickListener implements RecyclerItemClickListener {

    final ArtistActivity activity;

    ArtistItemClickListener(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        Bundle bundle = new Bundle();
        // All three arrays are indexed by the same position, so they must stay aligned with the
        // list rows.
        Log.d("name", activity.albumNames[position]);
        bundle.putString("name", activity.albumNames[position]);
        // AlbumSongsLoadTask reads "name" and "status" back to load this album.
        bundle.putString("status", activity.songNames[position]);

        bundle.putLong("id", activity.songIds[position]);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
