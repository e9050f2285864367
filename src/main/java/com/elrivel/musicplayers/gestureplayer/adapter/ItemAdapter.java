package com.elrivel.musicplayers.gestureplayer.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Activities.GestureAddActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

/**
 * GestureAddActivity's list of targets (albums, artists, playlists or genres) to bind a gesture
 * to: each row shows the name and subtitle, and the picked row is tinted. The list is kept by
 * reference, so clearItems empties the activity's list too.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    private List<AlbumItem> items;
    private GestureAddActivity activity;
    private int selectedPosition = -1;

    public ItemAdapter(GestureAddActivity activity, List<AlbumItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.gesture_target_row, parent, false);
        return new ItemHolder(layout);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        AlbumItem item = items.get(position);
        holder.name.setText(item.getAlbumName());
        holder.subtitle.setText(item.getArtistName());
        if (position == selectedPosition) {
            holder.itemView.setBackgroundColor(ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(activity, R.color.colorPrimary), 0x40));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Marks the row at position as the picked one. */
    public void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** The picked row, or -1 while none is picked. */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Empties the list for another page. The pick belonged to the old rows, so it is dropped. */
    public void clearItems() {
        items.clear();
        selectedPosition = -1;
    }

    /** One target row: name and subtitle. */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView subtitle;

        ItemHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        }
    }
}
