/*
 * Runnable that reads the gesture drawn on the overlay, matches it against the fragment's
 * gestureLibrary, and plays every GestureEntry whose gesture name equals the first prediction
 * scoring at least 3. Each prediction below 3 shows its own "no action" toast before the next one
 * is tried. If no prediction qualifies, one more toast appears when the list runs out. For
 * example, scores 2.1 then 4.5 give one toast, then playback of the entries that match the second
 * prediction. If the qualifying prediction matches no entry, nothing plays and no toast is shown.
 * Any exception ends the run with no message.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;
import com.elrivel.musicplayers.gestureplayer.R;

import java.util.ArrayList;
import java.util.Iterator;

class GestureRecognizer implements Runnable {

    final GestureOverlayView overlay;
    final PlayerFragment fragment;

    GestureRecognizer(PlayerFragment fragment, GestureOverlayView overlay) {
        this.fragment = fragment;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        try {
            Gesture gesture = this.overlay.getGesture();
            ArrayList predictions = fragment.gestureLibrary.recognize(gesture);
            Iterator iterator = predictions.iterator();
            // An empty prediction list reaches the first branch at once, so the user sees exactly
            // one toast.
            do {
                if (!iterator.hasNext()) {
                    Toast.makeText(fragment.getActivity(), R.string.no_action, Toast.LENGTH_SHORT).show();
                    this.overlay.clear(false);
                    break;
                }
                Prediction prediction = (Prediction) iterator.next();
                // Predictions scoring below 3 do not trigger any action
                if (prediction.score < 3D) {
                    Toast.makeText(fragment.getActivity(), R.string.no_action, Toast.LENGTH_SHORT).show();
                    this.overlay.clear(false);
                    continue;
                }
                // Reuses iterator for gestures. Every entry with a matching tag is played,
                // not just the first one.
                iterator = fragment.gestures.iterator();
                do {
                    if (!iterator.hasNext())
                        break;
                    GestureEntry entry = (GestureEntry) iterator.next();
                    if (!entry.getGestureName().equals(prediction.name))
                        continue;
                    Toast.makeText(fragment.getActivity(), (new StringBuilder()).append("Playing songs from ").append(entry.getType()).append(" : ").append(entry.getName()).toString(), Toast.LENGTH_LONG).show();
                    fragment.playGestureEntry(entry);
                } while (true);
                // Only the first qualifying prediction is used; after its entries are played, the
                // outer loop stops.
                this.overlay.clear(false);
                break;
            } while (true);
        } catch (Exception e) {
        }
    }
}
