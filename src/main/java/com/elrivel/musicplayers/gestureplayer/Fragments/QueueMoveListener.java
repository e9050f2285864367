/*
 * Handles a drag of one queue row in QueueDrawer. It vibrates for 50 ms and records the move's
 * endpoints on the drawer. It then moves the entry in the queue adapter by removing it at the
 * source and inserting it at the target.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

class QueueMoveListener implements com.elrivel.musicplayers.gestureplayer.Library.ItemMoveListener {
    final QueueDrawer fragment;

    QueueMoveListener(QueueDrawer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        Vibrator v = (Vibrator) fragment.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(50L);
        // Logs the previous move before it is overwritten; lastMoveTo takes the target position.
        Log.d("FROM " + fragment.lastMoveFrom, "TO " + fragment.lastMoveTo);
        fragment.lastMoveFrom = fromPosition;
        fragment.lastMoveTo = toPosition;

        // The item and the song are read at fromPosition before removeEntry runs, so the moved
        // entry is captured first. Moving row 2 to row 4 reads index 2, removes it, then inserts
        // at index 4.
        SongItem songItem = fragment.queueItems.get(fromPosition);
        Song song = PlaybackState.queue.get(fromPosition);
        fragment.queueAdapter.removeEntry(fromPosition, fragment.sourceType);
        // For the "folder" source, an empty new Song is inserted in place of the one taken from
        // PlaybackState.queue.
        if (fragment.sourceType.equals("folder")) {
            fragment.queueAdapter.insertEntry(fragment.lastMoveTo, songItem, fragment.sourceType, new Song());
        } else {
            fragment.queueAdapter.insertEntry(fragment.lastMoveTo, songItem, fragment.sourceType, song);
        }
        fragment.queueAdapter.notifyDataSetChanged();
    }
}
