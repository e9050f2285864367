/*
 * Shows albums in a RecyclerView: each row made by onCreateViewHolder is an AlbumGridHolder, and
 * each bind sets the album name and starts an AlbumCoverTask that loads the cover off the main
 * thread. The row's image tag carries its bound position, so a late task result can be dropped
 * once the view has been recycled. The adapter's context and cover fields are shared with those
 * tasks, which read context and write the last loaded bitmap into cover.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumGridHolder> {
    private int selectedPosition=0;
    private int previousPosition=0;
    private AlbumItem currentItem;
    private Bitmap placeholder;

    Bitmap cover;
    private boolean enabled=true;
    private List<AlbumItem> items;
    Context context;

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public AlbumAdapter(Context context, List<AlbumItem> items) {
        this.items=items;
        this.context=context;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public AlbumGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the row's own layout_ attributes are not applied, and the LayoutManager
        // gives default layout params instead.
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.albumb_list_hori, null);
        return new AlbumGridHolder(this,layout,context);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(AlbumGridHolder holder, int position) {
        Log.d("new",position + "");

        // Clearing first keeps a recycled row from showing the previous album's cover while the
        // new one loads.
        holder.albumImage.setImageDrawable(null);
        // AlbumCoverTask reads the position in the image's tag when its result arrives.
        holder.albumImage.setTag(position);
        currentItem=items.get(position);
        holder.name.setText(currentItem.getAlbumName());
        // One task starts per bind, so rebinding the same row quickly starts several tasks; only
        // the one whose position matches the tag when it finishes sets the bitmap.
        new AlbumCoverTask(this, holder.albumImage, currentItem.getAlbumId(), position).execute();
        if(placeholder!=null)
        {
            holder.albumImage.setImageBitmap(placeholder);
        }

        previousPosition=position;

    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /** Removes all elements from the list.  */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        return (null != items? items.size():0);
    }


}
