/*
 * Set button of SleepTimerDialog. Converts the three picker positions to milliseconds and
 * schedules SleepTimerExpiredTask on the dialog's static timerHandler after that delay.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

class SleepTimerSetListener implements View.OnClickListener {

    final SleepTimerDialog dialog;

    SleepTimerSetListener(SleepTimerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The timer is set only while SongService runs and PlaybackState.paused is false.
        // Otherwise the dialog closes with a message.
        if(MusicLibrary.isServiceRunning(SongService.class.getName(), dialog.context))
        {
            if(!PlaybackState.paused)
            {
                // Picker positions are taken as the hour, minute and second counts.
                int hrs = dialog.hourPicker.getCurrentPosition();
                int min = dialog.minutePicker.getCurrentPosition();
                int sec = dialog.secondPicker.getCurrentPosition();

                Log.d("se", "" + sec);

                // Adds to whatever timeoutMillis already holds. Example: 1 h, 2 min and 3 s add
                // 3000 + 120000 + 3600000 = 3723000 ms.
                dialog.timeoutMillis += 1000 * (sec);
                dialog.timeoutMillis += 1000 * 60 * (min);
                dialog.timeoutMillis += 1000 * 60 * 60 * (hrs);

                Toast.makeText(dialog.context, "Sleep Timer successfully set", Toast.LENGTH_LONG).show();
                dialog.dismiss();

                // Posted after dismiss. The task reaches the dialog's context through this
                // listener, so it keeps that reference while it waits in the handler's queue.
                SleepTimerDialog.timerHandler.postDelayed(new SleepTimerExpiredTask(this), dialog.timeoutMillis);
            }
            else
            {
                Toast.makeText(dialog.context, "Play a song to set the timer", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        }
        else
        {
            Toast.makeText(dialog.context, "Play a song to set the timer", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }
}
