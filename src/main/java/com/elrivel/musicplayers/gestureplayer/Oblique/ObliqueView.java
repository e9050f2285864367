package com.elrivel.musicplayers.gestureplayer.Oblique;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose bottom edge is cut on a diagonal: full height on the left, rising to the
 * right.
 */
public class ObliqueView extends AppCompatImageView {

    /** Share of the height cut away at the right-hand bottom corner. */
    private static final float CUT = 0.15f;

    private final Path shape = new Path();

    public ObliqueView(Context context) {
        super(context);
    }

    public ObliqueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shape.reset();
        shape.moveTo(0, 0);
        shape.lineTo(w, 0);
        shape.lineTo(w, h * (1f - CUT));
        shape.lineTo(0, h);
        shape.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(shape);
        super.onDraw(canvas);
        canvas.restore();
    }
}
