/*
 * Lists artists in a RecyclerView. Each row is an ArtistHolder whose name comes from the item
 * list, and each bind asks LastFmManager for that artist's info; ArtistInfoCallback puts the image
 * in place when the reply arrives. The row whose position equals selectedPosition, 0 from the
 * start, is drawn selected.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmArtistRequest;
import com.elrivel.musicplayers.gestureplayer.LastFm.LastFmManager;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistHolder>{
    private int selectedPosition=0;
    private int lastPosition=0;
    private AlbumItem currentItem;
    private int position;
    private String viewMode = "grid";
    private View view;
    private boolean enabled=true;
    List<AlbumItem> items;
    Context context;

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public ArtistAdapter(Context context, List<AlbumItem> items) {
        this.items=items;
        this.context=context;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public ArtistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflated row is also kept in the view field, which each create call overwrites.
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_list, null);
        return new ArtistHolder(this,view,context);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(ArtistHolder holder, int position) {
        // Selection is set on every bind, true or false, so a recycled row never keeps the
        // selected look of its previous position.
        holder.itemView.setSelected(selectedPosition == position);
        this.position=position;

        currentItem=items.get(position);
        holder.name.setText(currentItem.getArtistName());
        // Every bind sends a request. The callback keeps this holder and the artist asked for, and
        // a reply is applied only while the holder still shows that artist.
        LastFmManager.getInstance(context).requestArtistInfo(new LastFmArtistRequest(currentItem.getArtistName()), new ArtistInfoCallback(this,holder,currentItem.getArtistName()));
        lastPosition=position;

    }



    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /** Removes all elements from the list.  */
    public void clear() {
        // items is the list passed to the constructor, so this also empties it for any other
        // holder of that reference before the RecyclerView is told to redraw.
        items.clear();
        notifyDataSetChanged();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows instead of a NullPointerException.
        return (null != items? items.size():0);
    }


}
