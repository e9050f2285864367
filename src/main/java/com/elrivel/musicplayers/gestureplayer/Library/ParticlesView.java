/*
 * Each frame, onDraw moves the 40 dots by their speed times the time since the previous frame,
 * wraps them back into the view, draws them and asks for the next frame. The position, speed and
 * radius arrays are shared by the two callbacks: onSizeChanged fills them for the new size, and
 * onDraw moves the dots from there. This means that a resize scatters the dots again instead of
 * scaling them.
 */
package com.elrivel.musicplayers.gestureplayer.Library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Background of slowly drifting translucent dots that wrap around the edges. It redraws itself on
 * every animation frame while it is shown.
 */
public class ParticlesView extends View {

    private static final int COUNT = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    /** Position, speed (per second) and radius of each dot, in pixels. */
    private final float[] x = new float[COUNT], y = new float[COUNT];
    private final float[] dx = new float[COUNT], dy = new float[COUNT], radius = new float[COUNT];
    private long lastFrame;

    public ParticlesView(Context context) {
        this(context, null);
    }

    public ParticlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(90, 255, 255, 255));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat() * w;
            y[i] = random.nextFloat() * h;
            // Speed on each axis lies in [-20, 20) dp per second; e.g. nextFloat 0.75 at density 2
            // gives 0.25 * 40 * 2 = 20 px per second.
            dx[i] = (random.nextFloat() - 0.5f) * 40f * density;
            dy[i] = (random.nextFloat() - 0.5f) * 40f * density;
            // The radius runs from 1 dp up to just under 4 dp.
            radius[i] = (1f + random.nextFloat() * 3f) * density;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The first frame moves nothing, and the gap is capped at 100 ms; after a 2 s stall, a 20
        // px/s dot moves only 2 px.
        float seconds = lastFrame == 0 ? 0f : Math.min(now - lastFrame, 100) / 1000f;
        lastFrame = now;
        int w = getWidth();
        int h = getHeight();
        for (int i = 0; i < COUNT; i++) {
            x[i] = wrap(x[i] + dx[i] * seconds, w);
            y[i] = wrap(y[i] + dy[i] * seconds, h);
            canvas.drawCircle(x[i], y[i], radius[i], paint);
        }
        postInvalidateOnAnimation();
    }

    /**
     * Shifts the value by one full size; e.g. -3 in a 100 px view becomes 97 and 103 becomes 3.
     */
    private static float wrap(float value, int size) {
        if (value < 0) {
            return value + size;
        }
        return value > size ? value - size : value;
    }
}
