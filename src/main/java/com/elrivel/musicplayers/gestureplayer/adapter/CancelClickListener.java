/*
 * Dialog button handler that does nothing on click, so pressing it only lets the dialog close.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MenuItemClickListener parent;

    CancelClickListener(MenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
