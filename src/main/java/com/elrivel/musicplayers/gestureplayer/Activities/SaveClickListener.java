package com.elrivel.musicplayers.gestureplayer.Activities;

import android.app.Activity;
import android.gesture.Prediction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.ItemAdapter;
import com.elrivel.musicplayers.gestureplayer.database.GestureItemLoader;

import java.util.ArrayList;

/**
 * GestureAddActivity's Next/Save control. On the drawing page it takes the drawn gesture, unless
 * it is missing, too short or too close to a saved one, and moves on to the target list. On the
 * list page it saves the gesture bound to the picked target and closes the screen.
 */
class SaveClickListener implements View.OnClickListener {
    final GestureAddActivity activity;

    SaveClickListener(GestureAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pageIndex == 0) {
            // onGestureEnded keeps a too short gesture in the field, so the length is checked
            // again here.
            if (activity.gesture == null || activity.gesture.getLength() < 60.0f) {
                Toast.makeText(activity, "Please draw your gesture first", Toast.LENGTH_LONG).show();
                return;
            }
            // Predictions come best first; 3 is the score GestureRecognizer plays at.
            ArrayList<Prediction> predictions = activity.gestureLibrary.recognize(activity.gesture);
            if (predictions.size() > 0 && predictions.get(0).score >= 3.0) {
                Toast.makeText(activity, "This gesture is too close to a saved one, please draw another", Toast.LENGTH_LONG).show();
                activity.lastOverlay.clear(true);
                return;
            }
            activity.hideLayout.setVisibility(View.GONE);
            activity.saveText.setText("Save");
            activity.pageIndex = 1;
        } else {
            // The list drops its pick whenever it is refilled, so a pick made on another page does
            // not count.
            ItemAdapter adapter = (ItemAdapter) ((RecyclerView) activity.findViewById(R.id.allsongrec)).getAdapter();
            if (adapter.getSelectedPosition() < 0) {
                Toast.makeText(activity, "Please select what the gesture plays", Toast.LENGTH_LONG).show();
                return;
            }
            String[] types = {"Album", "Artist", "Playlist", "Genre"};
            GestureItemLoader loader = new GestureItemLoader(activity);
            // The gesture name is the target name plus the first counter no saved gesture uses.
            ArrayList<String> used = new ArrayList<String>();
            for (GestureEntry entry : loader.getAll()) {
                used.add(entry.getGestureName());
            }
            int counter = 1;
            while (used.contains(activity.pendingName + " " + counter)) {
                counter++;
            }
            loader.save(new GestureEntry(activity.pendingName + " " + counter, new Gson().toJson(activity.gesture),
                    types[activity.mode], activity.pendingName, activity.pendingPath));
            Toast.makeText(activity, "Gesture saved", Toast.LENGTH_SHORT).show();
            MainActivity.refreshFragments();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
