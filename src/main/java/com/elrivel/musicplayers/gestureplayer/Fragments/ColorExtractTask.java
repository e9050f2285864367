/*
 * Averages the colour of PlayerFragment's albumArtBitmap on a worker thread and hands the result
 * to the shared static visualizer on the main thread. It reads the bitmap that AlbumArtTask stores
 * in the same field, after running BlurHelper over it.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.graphics.Color;
import android.os.AsyncTask;

import com.elrivel.musicplayers.gestureplayer.Library.BlurHelper;

class ColorExtractTask extends AsyncTask<Void, Void, Void> {
    private int dominantColor;
    final PlayerFragment fragment;

    ColorExtractTask(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... urls) {
        try {
            BlurHelper blurHelper = new BlurHelper();
            blurHelper.blur(fragment.albumArtBitmap);
            // The sums are longs so large bitmaps cannot overflow them. For example, two pixels
            // (200,100,0) and (100,50,0) average to (150,75,0).
            long r = 0;
            long g = 0;
            long b = 0;
            long count = 0;

            // average color over all pixels
            for (int i = 0; i < fragment.albumArtBitmap.getHeight(); i++) {
                for (int j = 0; j < fragment.albumArtBitmap.getWidth(); j++) {
                    int c = fragment.albumArtBitmap.getPixel(j, i);
                    count++;
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                }
            }
            // Alpha is ignored, and Color.rgb yields an opaque colour. A null bitmap throws
            // earlier, and an empty bitmap throws here by dividing by zero. Either way
            // dominantColor stays 0, and that value is still sent to the visualizer.
            dominantColor = Color.rgb((int) (r / count), (int) (g / count), (int) (b / count));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        PlayerFragment.visualizer.setColor(dominantColor);
    }
}
