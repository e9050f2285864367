/*
 * Empties the search activity's input field when clicked; any text watcher registered on that
 * field then receives the new empty text.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearTextClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchInput.setText("");
    }
}
