/*
 * Keeps PlaylistAddActivity's song search in step with its search box: each text change either
 * filters the songs by the typed text or, when the box is empty, clears the results and shows the
 * empty layout.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

class PlaylistAddSearchTextWatcher implements TextWatcher {
    final PlaylistAddActivity activity;

    PlaylistAddSearchTextWatcher(PlaylistAddActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("NANSNSN", "" + this.activity.searchEdit.getText().toString().length());
        // The text is read from searchEdit, not from s. Only an exactly empty box clears the
        // results. Whitespace-only text still filters, and filterSongs then gets an empty string
        // after the trim.
        if (!this.activity.searchEdit.getText().toString().equals("")) {
            // searchQuery keeps the untrimmed text, while the filter gets the trimmed text.
            this.activity.searchQuery = this.activity.searchEdit.getText().toString();
            this.activity.filterSongs(this.activity.searchEdit.getText().toString().trim());
            this.activity.emptyLayout.setVisibility(View.GONE);
            return;
        }
        this.activity.searchQuery = "";
        this.activity.allSongsAdapter.clear();
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
    }

    public void afterTextChanged(Editable s) {
    }
}
