/*
 * Holds the views of one queue row: its title, a visualizer that QueueAdapter shows on the playing
 * row, a foreground layout, and reorder and delete controls. The constructor looks up each view by
 * id. It then hands this holder and the adapter to LogClickListener for the delete button and to
 * PlaySongClickListener for the row body.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Library.Music_Visualizer;
import com.elrivel.musicplayers.gestureplayer.R;

public class QueueViewHolder extends RecyclerView.ViewHolder {


    protected TextView title;


    protected LayoutInflater inflater;

    // components
    private RelativeLayout mainLayout;
    private RelativeLayout contentLayout;
    private RelativeLayout subContentLayout;
    private ImageButton reorderButton;
    private ImageView deleteButton;
    Music_Visualizer visualizer;
    final QueueAdapter adapter;
    /**
     * Public, so code outside this package can reach the foreground layout.
     */
    public RelativeLayout foreground;

    public QueueViewHolder(final QueueAdapter adapter, View itemView, Context context) {

        super(itemView);
        this.adapter = adapter;
        // Built from the adapter's context; the context parameter is not read.
        inflater = LayoutInflater.from(adapter.context);
        // init component
        title = (TextView) itemView.findViewById(R.id.songname);
        mainLayout = (RelativeLayout) itemView.findViewById(R.id.mainin);
        reorderButton = (ImageButton) itemView.findViewById(R.id.reorder);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.main_content);
        subContentLayout = (RelativeLayout) itemView.findViewById(R.id.sub_content);
        visualizer = (Music_Visualizer) itemView.findViewById(R.id.visualiser);
        foreground = (RelativeLayout) itemView.findViewById(R.id.viewForeground);
        deleteButton = (ImageView) itemView.findViewById(R.id.delete);
        // bindView later sets the colour resolved from resources.
        visualizer.setColor(R.color.colorPrimary);
        deleteButton.setOnClickListener(new LogClickListener(this, adapter));
        mainLayout.setOnClickListener(new PlaySongClickListener(this, adapter));

    }


}
