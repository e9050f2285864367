/*
 * On each bind, the stored JSON is turned back into an android.gesture.Gesture with Gson. It is
 * then rendered by toBitmap into a square drawn in the accent colour, next to the target's name
 * and type. The list is held by reference, so the caller's changes appear only once it notifies
 * the adapter.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.gesture.Gesture;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Helper.GestureItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

/**
 * The floating gesture pad's strip of saved gestures (GestureService): each item shows the gesture
 * drawn from its stored JSON, with the target's name and type. The list is kept by reference.
 */
public class GestureStripAdapter extends RecyclerView.Adapter<GestureStripAdapter.GestureHolder> {

    private List<GestureItem> items;
    Context context;
    /**
     * A single Gson instance is reused for every bind.
     */
    private Gson gson = new Gson();

    public GestureStripAdapter(Context context, List<GestureItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public GestureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.gesture_strip_row, parent, false);
        return new GestureHolder(layout);
    }

    @Override
    public void onBindViewHolder(GestureHolder holder, int position) {
        GestureItem item = items.get(position);
        holder.name.setText(item.getName());
        holder.type.setText(item.getType());
        // The gesture is parsed again on every bind, including for recycled rows.
        Gesture gesture = gson.fromJson(item.getGestureJson(), Gesture.class);
        // At density 2 this gives a 96 px square with a 12 px stroke (size / 8).
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        holder.image.setImageBitmap(gesture.toBitmap(size, size, size / 8,
                ContextCompat.getColor(context, R.color.colorAccent)));
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size.
        return items.size();
    }

    /** One strip item: drawing, target name and type. */
    static class GestureHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView type;

        GestureHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.gesture_image);
            name = (TextView) itemView.findViewById(R.id.name);
            type = (TextView) itemView.findViewById(R.id.type);
        }
    }
}
