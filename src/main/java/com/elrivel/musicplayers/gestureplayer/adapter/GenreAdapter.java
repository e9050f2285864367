package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.Library.SectionIndexable;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

/**
 * Genre rows of GenreFragment (AlbumItem: name as album name, genre id as album id); a tapped row
 * plays the genre (GenreHolder).
 */
public class GenreAdapter extends RecyclerView.Adapter<GenreHolder> implements SectionIndexable {
    List<AlbumItem> items;
    Context context;

    public GenreAdapter(Context context, List<AlbumItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public GenreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_list_search, parent, false);
        return new GenreHolder(this, layout);
    }

    @Override
    public void onBindViewHolder(GenreHolder holder, int position) {
        holder.name.setText(items.get(position).getAlbumName());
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

    @Override
    public String getSectionText(int position) {
        return String.valueOf(items.get(position).getAlbumName().charAt(0));
    }
}
