package com.elrivel.musicplayers.gestureplayer.adapter;

import android.util.Log;
import android.view.View;

/**
 * Click handler for a queue row that only writes a debug log entry.
 */
class LogClickListener implements View.OnClickListener{
    final QueueViewHolder parent;
    final QueueAdapter item;
    LogClickListener(QueueViewHolder parent, QueueAdapter item) {
        this.parent = parent;
        this.item = item;


    }
    @Override
    public void onClick(View v) {
        Log.d("click","working");
    }
}
