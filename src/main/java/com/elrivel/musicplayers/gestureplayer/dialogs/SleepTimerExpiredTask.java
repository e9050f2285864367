/*
 * Runs when the sleep timer's delay ends. Stops playback through PlaybackController with the
 * dialog's context, then sends an update broadcast with extras ii = 0 and change = "change".
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.content.Intent;
import android.os.Bundle;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;

class SleepTimerExpiredTask implements Runnable
{
    final SleepTimerSetListener setListener;

    SleepTimerExpiredTask(SleepTimerSetListener setListener)
    {
        this.setListener = setListener;
    }

    @Override
    public void run()
    {
        PlaybackController.stop(setListener.dialog.context);

        Intent i = new Intent();
        i.setAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
        Bundle b = new Bundle();
        b.putInt("ii", 0);
        b.putString("change", "change");
        i.putExtras(b);
        setListener.dialog.context.sendBroadcast(i);
    }
}
