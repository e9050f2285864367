/*
 * Runs on the main thread one second after a stroke ends and recognizes the drawn gesture against
 * GestureService's gesture library. If the best prediction scores at least 3.0, every stored entry
 * with that gesture name is announced and played through playGestureItem. Otherwise a no-action
 * message is shown. In each case the overlay's stroke is cleared.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;
import com.elrivel.musicplayers.gestureplayer.R;

class GestureRecognizeTask implements Runnable {

    final GestureService gestureService;
    final GestureOverlayView overlay;

    GestureRecognizeTask(GestureService service, GestureOverlayView overlay) {
        this.gestureService = service;
        this.overlay = overlay;
    }

    @Override
    public void run() {

        try {

            Gesture gesture = overlay.getGesture();
            // Every path through the loop body returns, so only the first prediction is ever
            // examined. An empty result skips the loop and reaches the no-action message below.
            for (Prediction prediction : gestureService.gestureLibrary.recognize(gesture)) {

                // Example: a score of 3.4 plays the matching entries, while 2.9 falls through to
                // the no-action message.
                if (prediction.score >= 3.0) {

                    // Matching is an exact comparison on gesture name, so two entries saved under
                    // the same gesture each start playback in turn.
                    for (GestureEntry item : gestureService.gestureItems) {

                        if (item.getGestureName().equals(prediction.name)) {

                            Toast.makeText(gestureService, "Playing songs from " + item.getType() + " : " + item.getName(), Toast.LENGTH_LONG).show();

                            gestureService.playGestureItem(item);
                        }
                    }

                    // Passing false clears the stroke at once, without the fade-out animation.
                    overlay.clear(false);

                    return;
                }

                // Predictions come best first, so when this one is below the threshold none is
                // above it: the no-action message is shown once.
                Toast.makeText(gestureService, R.string.no_action, Toast.LENGTH_SHORT).show();
                overlay.clear(false);
                return;
            }

            Toast.makeText(gestureService, R.string.no_action, Toast.LENGTH_SHORT).show();
            overlay.clear(false);

        } catch (Exception e) {
        }
    }
}
