package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * NumberPicker for one part (hours, minutes or seconds) of the sleep timer; the picked number is
 * read through getCurrentPosition.
 */
public class TimerPicker extends NumberPicker {

    public TimerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPosition() {
        return getValue();
    }
}
