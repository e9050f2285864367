package com.elrivel.musicplayers.gestureplayer.Library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spectrum ring around the album art: an audiofx Visualizer on the player's audio session
 * captures FFT data, drawn as bars pointing outwards from a circle.
 */
public class CircularVis extends View implements Visualizer.OnDataCaptureListener {

    /** Number of low FFT bins shown, one bar (or point) each. */
    protected static final int BARS = 64;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;
    private byte[] fft;

    public CircularVis(Context context) {
        this(context, null);
    }

    public CircularVis(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6f * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Replaces any earlier Visualizer with one on this player's session and starts capturing.
     */
    public void setPlayer(MediaPlayer player) {
        release();
        visualizer = new Visualizer(player.getAudioSessionId());
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate(), false, true);
        visualizer.setEnabled(true);
    }

    public Visualizer getVisualizer() {
        return visualizer;
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        fft = null;
        postInvalidate();
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        this.fft = fft;
        postInvalidate();
    }

    /**
     * Loudness of bin i+1 (bin 0 is the DC term), scaled to 0..1.
     */
    protected float level(int i) {
        if (fft == null || 3 + 2 * i >= fft.length) {
            return 0f;
        }
        float magnitude = (float) Math.hypot(fft[2 + 2 * i], fft[3 + 2 * i]);
        return Math.min(1f, magnitude / 64f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy) - paint.getStrokeWidth();
        float inner = outer * 0.7f;
        for (int i = 0; i < BARS; i++) {
            double angle = 2 * Math.PI * i / BARS - Math.PI / 2;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            float end = inner + (outer - inner) * level(i);
            canvas.drawLine(cx + cos * inner, cy + sin * inner, cx + cos * end, cy + sin * end, paint);
        }
    }
}
