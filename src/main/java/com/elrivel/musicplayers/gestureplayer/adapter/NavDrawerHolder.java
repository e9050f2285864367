/*
 * Holds the title text and icon image of one drawer row, each found once by id, so
 * NavDrawerAdapter can set them on every bind without searching the row again.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.R;

class NavDrawerHolder extends RecyclerView.ViewHolder{
    final NavDrawerAdapter adapter;
    TextView title;
    ImageView icon;

    public NavDrawerHolder(NavDrawerAdapter parent, View itemView) {
        super(itemView);
        this.adapter = parent;
        title= (TextView) itemView.findViewById(R.id.title);
        icon= (ImageView) itemView.findViewById(R.id.nav_icon);
    }
}
