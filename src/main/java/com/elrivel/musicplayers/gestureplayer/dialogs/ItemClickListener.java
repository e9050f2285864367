/*
 * Item tap and long-press callbacks, given the child view and its position.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.view.View;

public interface ItemClickListener
{
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
