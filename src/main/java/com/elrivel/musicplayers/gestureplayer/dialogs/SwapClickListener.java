/*
 * Flips the stored player side in the private SWAP preferences between "left" and "right", with a
 * missing value counted as "left". It then restarts the current activity with its own intent plus
 * swap = true and no transition animation. The two branches differ only in the value written.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.Fragments.PlayerFragment;

class SwapClickListener implements View.OnClickListener {

    final SwapDialog dialog;

    SwapClickListener(SwapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.activity.getSharedPreferences("SWAP", Context.MODE_PRIVATE).getString("side", "left").equals("left"))
        {
            SharedPreferences.Editor editor = dialog.activity.getSharedPreferences("SWAP", Context.MODE_PRIVATE).edit();
            editor.putString("side", "right");
            // commit() writes synchronously, so the restarted activity reads the new side.
            editor.commit();
            dialog.activity.finish();
            // overridePendingTransition(0, 0) after finish and again after startActivity turns off
            // both animations.
            dialog.activity.overridePendingTransition(0, 0);
            Intent i = dialog.activity.getIntent();
            i.putExtra("swap", true);
            dialog.activity.startActivity(i);
            dialog.activity.overridePendingTransition(0, 0);
        }
        else
        {
            SharedPreferences.Editor editor = dialog.activity.getSharedPreferences("SWAP", Context.MODE_PRIVATE).edit();
            editor.putString("side", "left");
            editor.commit();
            dialog.activity.finish();
            dialog.activity.overridePendingTransition(0, 0);
            Intent i = dialog.activity.getIntent();
            i.putExtra("swap", true);
            dialog.activity.startActivity(i);
            dialog.activity.overridePendingTransition(0, 0);
        }
        // Stops the player visualizer; any exception it throws is ignored.
        try {
            PlayerFragment.stopVisualizer();
        } catch (Exception ee) {
        }
    }
}
