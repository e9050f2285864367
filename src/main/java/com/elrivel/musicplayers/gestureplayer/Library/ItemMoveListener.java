package com.elrivel.musicplayers.gestureplayer.Library;

/**
 * Told by ItemDecorationHelper when a dragged row is dropped at a new adapter position.
 */
public interface ItemMoveListener {

    void onItemMoved(int fromPosition, int toPosition);
}
