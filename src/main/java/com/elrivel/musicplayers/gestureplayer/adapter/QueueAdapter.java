/*
 * RecyclerView adapter for the play queue screen. Rows show the names in entries, and the row at
 * PlaybackState.position shows a visualizer unless playback is paused. The insert and remove
 * methods edit entries and the PlaybackState queue at the same index. They then point the source
 * list chosen by the activity name at that queue, so the two become one object. refreshPlaying
 * redraws the old and new playing rows after the position moves.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.SongItem;
import com.elrivel.musicplayers.gestureplayer.Library.SectionIndexable;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.List;

/**
 * Adapter for the play queue. Row positions equal indexes in PlaybackState.queue, or
 * folderQueue for "folder", so inserts and removals change both at the same index.
 */
public class QueueAdapter extends RecyclerView.Adapter implements SectionIndexable {
    private List<SongItem> entries;
    Context context;
    private SongItem currentEntry;
    String sourceName;
    /**
     * Stored from the constructor; the edit methods take the activity name as a separate argument
     * instead.
     */
    String sourceType;
    private int selectedPosition = 0;
    /**
     * Playing position seen by the latest bind; refreshPlaying uses it to redraw the row that was
     * playing before.
     */
    int currentIndex;
    private int lastPosition = 0;
    private int position;
    private boolean enabled = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((QueueViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public QueueAdapter(Context context, List<SongItem> entries, String sourceType) {
        this.entries = entries;
        this.context = context;
        this.sourceType = sourceType;
    }

    public QueueViewHolder createHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_list_playing_q, null);
        QueueViewHolder viewHolder = new QueueViewHolder(this, convertView, context);
        currentEntry = entries.get(viewType);
        return viewHolder;
    }


    public void bindView(QueueViewHolder holder, int position) {
        holder.itemView.setSelected(selectedPosition == position);
        this.position = position;
        currentEntry = entries.get(position);
        holder.title.setText(currentEntry.getName());
        currentIndex = PlaybackState.position;
        // The visualizer shows only on the playing row while not paused; the else branches hide it
        // so a recycled row does not keep an old visualizer.
        if (!PlaybackState.paused) {
            if (position == PlaybackState.position) {
                holder.visualizer.setVisibility(View.VISIBLE);
            } else {
                holder.visualizer.setVisibility(View.GONE);
            }
        } else {
            holder.visualizer.setVisibility(View.GONE);
        }
        // The colour is resolved from resources on every bind.
        holder.visualizer.setColor(context.getResources().getColor(R.color.colorPrimary));
        lastPosition = position;
    }

    public void refreshPlaying() {
        // Example: a bind saw position 2, then playback moves to 3; rows 2 and 3 rebind, hiding
        // the visualizer on 2 and showing it on 3. If a bind already ran after the move, both
        // calls target the same row.
        notifyItemChanged(currentIndex);
        notifyItemChanged(PlaybackState.position);
    }

    /**
     * Inserts at the same index into entries and the queue; for "folder" the item's name goes into
     * folderQueue. No notify is sent, so the caller must. An index outside either list throws after
     * entries has already changed.
     */
    public void insertEntry(int position, SongItem songItem, String activityName, Song song) {
        entries.add(position, songItem);

        if (activityName.equals("folder")) {
            PlaybackState.folderQueue.add(position, songItem.getName());
        } else {
            PlaybackState.queue.add(position, song);
        }

        // Updating list and queue with current entries
        try {
            // Each branch makes the named source list the same object as the queue, so later queue
            // edits change it too. "fav" leaves every list alone, and any unmatched name reassigns
            // allSongs. A null activityName throws at the folder check above, before this block is
            // reached.
            if (activityName.equals("albumb")) {
                PlaybackState.albumSongs =
                        PlaybackState.queue;
            } else if (activityName.equals("playlist")) {
                PlaybackState.playlistSongs = PlaybackState.queue;

            } else if (activityName.equals("artist")) {
                PlaybackState.artistSongs =
                        PlaybackState.queue;

            } else if (activityName.equals("genre")) {
                PlaybackState.genreSongs =
                        PlaybackState.queue;

            } else if (activityName.equals("folder")) {
                PlaybackState.folderPaths =
                        PlaybackState.folderQueue;

            } else if (activityName.equals("fav")) {

            } else {
                PlaybackState.allSongs =
                        PlaybackState.queue;

            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Removes the row and the queue item at the same index without notifying. A failing queue
     * removal is swallowed, so entries can end up one shorter than the queue.
     */
    public void removeEntry(int position, String activityName) {
        entries.remove(position);

        try {
            if (activityName.equals("folder")) {
                PlaybackState.folderQueue.remove(position);
            } else {
                PlaybackState.queue.remove(position);
            }
        } catch (Exception ignored) {
        }


        // Updating list and queue with current entries
        try {
            if (activityName.equals("albumb")) {
                PlaybackState.albumSongs =
                        PlaybackState.queue;
            } else if (activityName.equals("playlist")) {
                PlaybackState.playlistSongs = PlaybackState.queue;
            } else if (activityName.equals("artist")) {
                PlaybackState.artistSongs =
                        PlaybackState.queue;
            } else if (activityName.equals("genre")) {
                PlaybackState.genreSongs =
                        PlaybackState.queue;
            } else if (activityName.equals("folder")) {
                PlaybackState.folderPaths =
                        PlaybackState.folderQueue;
            } else if (activityName.equals("fav")) {

            } else {
                PlaybackState.allSongs =
                        PlaybackState.queue;
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Unlike removeEntry, a failing queue removal is not caught and propagates after entries has
     * lost the row; only the reassignment is guarded, and notifyItemRemoved runs last.
     */
    public void removeEntryAndNotify(int position, String activityName) {
        entries.remove(position);

        if (activityName.equals("folder")) {
            PlaybackState.folderQueue.remove(position);
        } else {
            PlaybackState.queue.remove(position);
        }


        // Updating list and queue with current entries
        try {
            if (activityName.equals("albumb")) {
                PlaybackState.albumSongs =
                        PlaybackState.queue;
            } else if (activityName.equals("playlist")) {
                PlaybackState.playlistSongs = PlaybackState.queue;

            } else if (activityName.equals("artist")) {
                PlaybackState.artistSongs =
                        PlaybackState.queue;

            } else if (activityName.equals("genre")) {
                PlaybackState.genreSongs =
                        PlaybackState.queue;

            } else if (activityName.equals("folder")) {
                PlaybackState.folderPaths =
                        PlaybackState.folderQueue;

            } else if (activityName.equals("fav")) {

            } else {
                PlaybackState.allSongs =
                        PlaybackState.queue;

            }
        } catch (Exception ignored) {

        }
        notifyItemRemoved(position);
    }

    public void clearEntries() {
        // Clears only the rows; the PlaybackState lists keep their items.
        entries.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null entries list shows zero rows.
        return entries != null ? entries.size() : 0;
    }

    @Override
    public String getSectionText(int position) {
        // Same first-character label as the playlist adapter; an empty name throws.
        currentEntry = entries.get(position);
        return String.valueOf(currentEntry.getName().charAt(0));
    }
}
