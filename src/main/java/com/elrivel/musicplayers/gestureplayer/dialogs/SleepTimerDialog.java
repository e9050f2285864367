package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Sleep timer dialog: hours, minutes and seconds pickers; "Set" stops the playback once that time
 * has passed, "Cancel" drops a pending stop. The stop is posted on a static main-thread Handler,
 * so it outlives the dialog and a later dialog can cancel it.
 */
public class SleepTimerDialog extends Dialog {

    static final Handler timerHandler = new Handler(Looper.getMainLooper());

    Context context;
    TimerPicker hourPicker;
    TimerPicker minutePicker;
    TimerPicker secondPicker;
    long timeoutMillis;
    private TextView statusText;
    private Button setButton;
    private Button cancelButton;

    public SleepTimerDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sleep_timer);

        hourPicker = (TimerPicker) findViewById(R.id.hours);
        minutePicker = (TimerPicker) findViewById(R.id.minutes);
        secondPicker = (TimerPicker) findViewById(R.id.seconds);
        hourPicker.setMaxValue(23);
        minutePicker.setMaxValue(59);
        secondPicker.setMaxValue(59);
        statusText = (TextView) findViewById(R.id.timer_status);

        setButton = (Button) findViewById(R.id.set);
        setButton.setOnClickListener(new SleepTimerSetListener(this));
        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new SleepTimerCancelListener(this));

        refreshTimerState();
    }

    /** Drops the pending stop, if any. */
    void cancelTimer() {
        timerHandler.removeCallbacksAndMessages(null);
    }

    /** Sets the time back to zero, in the value and on the pickers. */
    void resetTimerValue() {
        timeoutMillis = 0;
        hourPicker.setValue(0);
        minutePicker.setValue(0);
        secondPicker.setValue(0);
    }

    /** Shows whether a stop is pending. */
    void refreshTimerState() {
        // A posted Runnable is a message with what 0, and nothing else is sent to this Handler.
        if (timerHandler.hasMessages(0)) {
            statusText.setText("Sleep timer is on");
        } else {
            statusText.setText("Sleep timer is off");
        }
    }
}
