/*
 * Click handler that starts GestureAddActivity from the given fragment's activity; GestureFragment
 * attaches it to its add button.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.content.Intent;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Activities.GestureAddActivity;

class GestureAddClickListener implements View.OnClickListener {
	final GestureFragment fragment;
	
	GestureAddClickListener(GestureFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		fragment.startActivity(new Intent(fragment.getActivity(), GestureAddActivity.class));
	}
}
