/*
 * Loads the stored gesture entries off the main thread, then, back on the main thread, fills
 * GestureService's strip list and in-memory gesture library. It also shows or hides the strip,
 * depending on whether any entries exist.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.gesture.Gesture;
import android.os.AsyncTask;
import android.view.View;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;
import com.elrivel.musicplayers.gestureplayer.Helper.GestureItem;
import com.elrivel.musicplayers.gestureplayer.database.GestureItemLoader;

class LoadGesturesTask extends AsyncTask<Void, Void, Void> {

    final GestureService gestureService;

    LoadGesturesTask(GestureService gestureService) {
        this.gestureService = gestureService;
    }

    @Override
    protected Void doInBackground(Void... params) {
        GestureItemLoader itemLoader = new GestureItemLoader(gestureService);

        // Runs on a worker thread, so the database read does not block the overlay. gestureItems
        // stays null until this line completes.
        gestureService.gestureItems = itemLoader.getAll();

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // onPostExecute runs on the main thread, where touching the adapter and views is allowed.
        populateGestures(aVoid);
    }

    // Fills the adapter list and the in-memory gesture library from the stored entries
    void populateGestures(Void aVoid) {

        Gson gson = new Gson();
        for (GestureEntry item : gestureService.gestureItems) {

            GestureItem gestureItem = new GestureItem();

            gestureItem.setName(item.getName());
            gestureItem.setType(item.getType());
            // A non-numeric id throws NumberFormatException here, on the main thread, and stops
            // the remaining entries from loading.
            gestureItem.setId(Long.parseLong(item.getId()));
            gestureItem.setGestureName(item.getGestureName());
            gestureItem.setGestureJson(item.getGestureJson());

            // Entries are appended, never cleared, so each run adds to whatever the list already
            // holds.
            gestureService.savedGestures.add(gestureItem);
            // The stored JSON is deserialized back into a Gesture and registered under the gesture
            // name that GestureRecognizeTask later matches.
            gestureService.gestureLibrary.addGesture(item.getGestureName(), gson.fromJson(item.getGestureJson(), Gesture.class));
        }

        gestureService.adapter.notifyDataSetChanged();

        // With no stored entries the strip is removed from layout entirely, not just made
        // invisible.
        if (gestureService.gestureItems.size() == 0)
            gestureService.showGesturesLayout.setVisibility(View.GONE);
        else
            gestureService.showGesturesLayout.setVisibility(View.VISIBLE);

    }
}
