/*
 * Reuses the parent's Visualizer capture and level() and replaces only the drawing. 128 points go
 * once around the circle, each set out from the inner radius by the level of one bin, and are
 * joined into one stroked path.
 */
package com.elrivel.musicplayers.gestureplayer.Library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Full-screen variant of CircularVis: the spectrum is drawn as one closed outline around a wider
 * circle, mirrored left and right.
 */
public class CircularVisCustom extends CircularVis {

    private final Path path = new Path();

    public CircularVisCustom(Context context) {
        this(context, null);
    }

    public CircularVisCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style draws only the outline; the thinner stroke width overrides the one set by
        // the parent constructor.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy) - paint.getStrokeWidth();
        float inner = outer * 0.8f;
        int points = 2 * BARS;
        path.reset();
        for (int i = 0; i < points; i++) {
            // Points 0 to 63 use bins 0 to 63, and points 64 to 127 run the bins back down, so
            // point 127 uses bin 0 again and the outline's two halves match.
            int bin = i < BARS ? i : points - 1 - i;
            double angle = 2 * Math.PI * i / points - Math.PI / 2;
            float r = inner + (outer - inner) * level(bin);
            float x = cx + (float) Math.cos(angle) * r;
            float y = cy + (float) Math.sin(angle) * r;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
