/*
 * Click listener tied to a queue row and its adapter; a click only writes a debug log line under
 * the tag "click".
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.util.Log;
import android.view.View;

class LogClickListener implements View.OnClickListener{
    final QueueViewHolder holder;
    final QueueAdapter adapter;
    LogClickListener(QueueViewHolder holder, QueueAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;


    }
    @Override
    public void onClick(View v) {
        Log.d("click","working");
    }
}
