package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.gesture.Gesture;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.AlbumItem;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.database.GestureItemLoader;

import java.util.List;

/**
 * The gestures tab's list of saved gestures. Each row is an AlbumItem from GestureFragment (title =
 * gesture name, artist = type, path = target name, value = gesture JSON) and shows the gesture
 * drawn from its JSON, the binding, and a button that deletes it.
 */
public class GestureAdapter extends RecyclerView.Adapter<GestureAdapter.GestureHolder> {

    private List<AlbumItem> items;
    Context context;
    private Gson gson = new Gson();

    public GestureAdapter(FragmentActivity context, List<AlbumItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public GestureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.gesture_row, parent, false);
        return new GestureHolder(layout);
    }

    @Override
    public void onBindViewHolder(GestureHolder holder, int position) {
        final AlbumItem item = items.get(position);
        holder.name.setText(item.getAlbumName());
        holder.detail.setText(item.getArtistName() + " : " + item.getPath());
        Gesture gesture = gson.fromJson(item.getValue(), Gesture.class);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        holder.image.setImageBitmap(gesture.toBitmap(size, size, size / 8,
                ContextCompat.getColor(context, R.color.colorAccent)));
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GestureItemLoader(context).delete(item.getAlbumName());
                // Reloads the gestures tab and the player's gesture library.
                MainActivity.refreshFragments();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Empties the list; the caller's list is the same object. */
    public void clear() {
        items.clear();
    }

    /** One saved-gesture row: drawing, gesture name, binding and delete button. */
    static class GestureHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView detail;
        ImageButton delete;

        GestureHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.gesture_image);
            name = (TextView) itemView.findViewById(R.id.name);
            detail = (TextView) itemView.findViewById(R.id.detail);
            delete = (ImageButton) itemView.findViewById(R.id.delete);
        }
    }
}
