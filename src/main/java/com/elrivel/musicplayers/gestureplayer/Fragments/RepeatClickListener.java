/*
 * Cycles the repeat mode stored under "repeat" in the "repeat" preferences through off, on and
 * one. It shows the matching icon on PlayerFragment's repeat button.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.R;

class RepeatClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    RepeatClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
        SharedPreferences repeatPrefs = fragment.getActivity().getSharedPreferences("repeat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        // "on" becomes "one", "one" becomes "off", and anything else becomes "on", including the
        // default "off" for a missing key. Three taps after a fresh install give on, one, off.
        if (repeatPrefs.getString("repeat", "off").equals("on")) {
            editor = fragment.getActivity().getSharedPreferences("repeat", Context.MODE_PRIVATE).edit();
            editor.putString("repeat", "one");
            // This branch sets the icon before commit(), while the other two commit first. Both
            // orders leave the same final state.
            fragment.repeatButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable.repeat_one));
            editor.commit();
        } else if (repeatPrefs.getString("repeat", "off").equals("one")) {
            editor = fragment.getActivity().getSharedPreferences("repeat", Context.MODE_PRIVATE).edit();
            editor.putString("repeat", "off");
            editor.commit();
            fragment.repeatButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable.repeat_off));
        } else {
            editor = fragment.getActivity().getSharedPreferences("repeat", Context.MODE_PRIVATE).edit();
            editor.putString("repeat", "on");
            editor.commit();
            fragment.repeatButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable.repeat_on));
        }
    }
}
