/*
 * Fills a navigation drawer list: each row shows the title of a NavItem and the icon at the same
 * index in the nav_images resource array. Titles come from the list and icons from the array,
 * paired only by position, so both must be kept in the same order.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.NavItem;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.Collections;
import java.util.List;

public class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerHolder> {

    List<NavItem> items= Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;
    private TypedArray icons;

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public NavDrawerAdapter(Context context, List<NavItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items=items;
        // The typed array is obtained once here and kept for the adapter's lifetime, so each bind
        // can look up its icon by position.
        icons=context.getResources().obtainTypedArray(R.array.nav_images);

    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public NavDrawerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.nav_drawer_row,parent,false);
        return new NavDrawerHolder(this,view);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(NavDrawerHolder holder, int position) {
        NavItem item=items.get(position);
        holder.title.setText(item.getTitle());
        // A position with no resource in the array yields the default 0 instead of an icon id.
        holder.icon.setImageResource(icons.getResourceId(position, 0));
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // Only the list is counted; extra icons in the array are never shown, and rows past the
        // array's end get the 0 default.
        return items.size();
    }


}
