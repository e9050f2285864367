package com.elrivel.musicplayers.gestureplayer.Helper;

import android.app.Activity;
import android.content.Intent;

import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;

/**
 * Leaves a full-screen view for the player: the view is closed and the main screen, which holds
 * the player, is brought back to the front rather than started again.
 */
public class PlayerLauncher {

    public static void openPlayer(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        activity.finish();
    }

    public static void openPlaylistPlayer(Activity activity) {
        openPlayer(activity);
    }
}
