/*
 * Tints the Yes and No buttons of the album add-to-queue confirmation dialog with the app's
 * primary color. AlbumAddToQueueClickListener registers this listener on the dialog before show()
 * and supplies the activity whose resources give the color.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elrivel.musicplayers.gestureplayer.R;

class AlbumAddToQueueDialogColorListener implements DialogInterface.OnShowListener {
    final AlbumAddToQueueClickListener clickListener;
    /**
     * Held as an AlertDialog because the onShow argument is only a DialogInterface, which has no
     * getButton.
     */
    final AlertDialog dialog;

    AlbumAddToQueueDialogColorListener(AlbumAddToQueueClickListener listener, AlertDialog alertdialog) {
        clickListener = listener;
        dialog = alertdialog;
    }

    /**
     * Colors are applied on show because getButton returns no buttons before then. Colors come
     * from the owning listener's activity.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(clickListener.activity.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(clickListener.activity.getResources().getColor(R.color.colorPrimary));
    }
}
