package com.elrivel.musicplayers.gestureplayer.Library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small "now playing" marker: a few bars bouncing up and down on their own, with no player
 * attached. It redraws itself on every animation frame while it is shown.
 */
public class Music_Visualizer extends View {

    private static final int BARS = 4;
    /** Each bar's speed (radians per second) and phase, so they move out of step. */
    private static final float[] SPEED = {7f, 11f, 9f, 13f};
    private static final float[] PHASE = {0f, 1.7f, 3.1f, 4.6f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Music_Visualizer(Context context) {
        this(context, null);
    }

    public Music_Visualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float seconds = SystemClock.uptimeMillis() / 1000f;
        float slot = getWidth() / (float) BARS;
        int height = getHeight();
        for (int i = 0; i < BARS; i++) {
            float level = 0.2f + 0.8f * (0.5f + 0.5f * (float) Math.sin(seconds * SPEED[i] + PHASE[i]));
            float left = i * slot + slot * 0.15f;
            canvas.drawRect(left, height * (1f - level), left + slot * 0.7f, height, paint);
        }
        postInvalidateOnAnimation();
    }
}
