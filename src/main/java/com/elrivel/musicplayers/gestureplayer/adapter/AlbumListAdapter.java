package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

/**
 * Album grid of the albums tab (AlbumFragment): name and slanted cover per album, the cover loaded
 * in the background by CoverLoadTask. Taps are handled by the fragment's own touch listener.
 */
public class AlbumListAdapter extends RecyclerView.Adapter<ObliqueAlbumHolder> {
    /** Written by CoverLoadTask: the last cover loaded. */
    Bitmap cover;
    Context context;
    private List<AlbumItem> items;
    /** Shown by CoverLoadTask when an album has no art. */
    private Bitmap placeholder;

    public AlbumListAdapter(Context context, List<AlbumItem> items) {
        this.items = items;
        this.context = context;
        placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.blurback);
    }

    @Override
    public ObliqueAlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_list_album, parent, false);
        return new ObliqueAlbumHolder(this, layout, context);
    }

    @Override
    public void onBindViewHolder(ObliqueAlbumHolder holder, int position) {
        AlbumItem item = items.get(position);
        // Cleared first so a recycled row does not show the previous album's cover meanwhile.
        holder.albumImage.setImageDrawable(null);
        // CoverLoadTask reads the position in the image's tag when its result arrives.
        holder.albumImage.setTag(position);
        holder.nameView.setText(item.getAlbumName());
        new CoverLoadTask(this, holder.albumImage, item.getAlbumId(), position, placeholder).execute();
    }

    /** Empties the fragment's list itself, since items is not a copy. */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
