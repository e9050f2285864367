package com.elrivel.musicplayers.gestureplayer.Library;

/**
 * Implemented by list adapters that can label their rows for the FastScroller bubble.
 */
public interface SectionIndexable {

    /** Returns the label shown in the bubble while the handle is over the row at position. */
    String getSectionText(int position);
}
