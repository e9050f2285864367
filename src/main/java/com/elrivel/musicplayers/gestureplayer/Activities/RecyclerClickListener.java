package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

public interface RecyclerClickListener {
    void onItemClick(View view, int i);

    void onItemLongClick(View view, int i);
}
