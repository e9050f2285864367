package com.elrivel.musicplayers.gestureplayer.Library;

import android.graphics.Bitmap;

/**
 * Context-free blur: a box blur, run once across and once down, on a copy scaled to a quarter of
 * the size. The result is that small blurred copy.
 */
public class BlurHelper {

    private static final int SCALE = 4;
    private static final int RADIUS = 4;

    public Bitmap blur(Bitmap source) {
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, temp, width, height, 1, width);
        boxBlur(temp, pixels, height, width, width, 1);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel with its RADIUS neighbours on either side along one axis. A line has
     * length pixels spaced step apart; consecutive lines start lineStep apart.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int j = Math.max(0, i - RADIUS); j <= Math.min(length - 1, i + RADIUS); j++) {
                    int c = in[start + j * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
