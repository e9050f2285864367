package com.elrivel.musicplayers.gestureplayer.Activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchActivityTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchActivityTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the clear button and results and clears the adapter, so stale matches
        // never stay visible.
        // The query is cleared too, so they do not come back on a tab switch.
        if (activity.searchInput.getText().toString().equals("")) {
            activity.clearButton.setVisibility(View.GONE);
            activity.fragmentContainer.setVisibility(View.GONE);
            activity.adapter.clear();
            activity.query = "";
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.fragmentContainer.setVisibility(View.VISIBLE);
            // query keeps the trimmed text that is searched, for tab switches;
            // whitespace-only text still shows the results view.
            activity.query = activity.searchInput.getText().toString().trim();
            activity.filterSongs(activity.searchInput.getText().toString().trim());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable editable) {}
}
