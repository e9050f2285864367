/*
 * Turns notification actions and media key presses into PlaybackController calls, then broadcasts
 * a refresh to the screens after every intent. onReceive matches the intent action, and media
 * buttons go to onMediaButton, which acts only on key-down events. The headset and play/pause keys
 * share one static pending Runnable on a main-looper Handler. The first press schedules a toggle,
 * and a second press inside the window cancels it, as does the first repeat of a held key. Because
 * the pending press and the handler are static, that state lasts across receiver instances.
 */
package com.elrivel.musicplayers.gestureplayer.Helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Servicies.GestureService;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

/**
 * Receives the buttons of SongService's notification and the media buttons. A single press of
 * the headset button plays or pauses, a double press plays the next song and a long press the
 * previous one.
 */
public class NotificationBroadcast extends BroadcastReceiver {

    /** Presses closer together than this count as one double press. */
    private static final long DOUBLE_PRESS_MS = 400;
    /**
     * Static and bound to the main looper, so a delayed toggle still runs after this receiver's
     * onReceive has returned.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The scheduled single-press toggle, or null when none is waiting; a non-null value is what
     * marks the next press as a double press.
     */
    private static Runnable pendingPress;

    public Class<? extends BroadcastReceiver> getReceiverClass() {
        return NotificationBroadcast.class;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            // The application context is passed because the delayed Runnable keeps it after
            // onReceive returns; a missing key event arrives as null and onMediaButton drops it.
            onMediaButton(context.getApplicationContext(), (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT));
        } else if ("in.steplabs.gestureplayer.play".equals(action)) {
            PlaybackController.play(context);
        } else if ("in.steplabs.gestureplayer.pause".equals(action)) {
            PlaybackController.pause(context);
        } else if ("in.steplabs.gestureplayer.next".equals(action)) {
            PlaybackController.next(context);
        } else if ("in.steplabs.gestureplayer.previous".equals(action)) {
            PlaybackController.previous(context);
        } else if ("in.steplabs.gestureplayer.delete".equals(action)) {
            // SongService.onDestroy pauses and removes the notification when "end" is set.
            context.getSharedPreferences("end", Context.MODE_PRIVATE).edit().putBoolean("end", true).commit();
            context.stopService(new Intent(context, SongService.class));
        } else if ("in.steplabs.gestureplayer.open".equals(action)) {
            // NEW_TASK is needed to start an activity from a receiver's context, which is not an
            // activity.
            context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("in.steplabs.gestureplayer.gesture".equals(action)) {
            context.startService(new Intent(context, GestureService.class));
        }
        // Runs for every action, including media buttons whose single-press toggle has not fired
        // yet; togglePlayback notifies again once it does.
        notifyPlayState(context);
    }

    private void onMediaButton(final Context context, KeyEvent event) {
        // Only key-down events count, so each press acts once and its matching key-up is ignored.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // A held key first sends a down with repeat count 0, which schedules a toggle, and
                // then repeats; the first repeat cancels that toggle and goes back, and later
                // repeats do nothing, so holding the key skips only one song.
                if (event.getRepeatCount() > 0) {
                    if (event.getRepeatCount() == 1) {
                        cancelPendingPress();
                        PlaybackController.previous(context);
                    }
                } else if (pendingPress != null) {
                    cancelPendingPress();
                    PlaybackController.next(context);
                } else {
                    // Example: a down at 0 ms posts this for 400 ms; a second down at 250 ms finds
                    // it pending, cancels it and plays the next song; with no second press it runs
                    // at 400 ms and toggles.
                    pendingPress = new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before toggling so the next press starts a fresh
                            // single-press wait.
                            pendingPress = null;
                            togglePlayback(context);
                        }
                    };
                    handler.postDelayed(pendingPress, DOUBLE_PRESS_MS);
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                PlaybackController.play(context);
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                PlaybackController.pause(context);
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                PlaybackController.next(context);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                PlaybackController.previous(context);
                break;
            default:
                break;
        }
    }

    private static void cancelPendingPress() {
        handler.removeCallbacks(pendingPress);
        pendingPress = null;
    }

    private static void togglePlayback(Context context) {
        // Reads the shared flag, which pause sets at once and play clears when a player is
        // running, so two quick toggles alternate.
        if (PlaybackState.paused) {
            PlaybackController.play(context);
        } else {
            PlaybackController.pause(context);
        }
        notifyPlayState(context);
    }

    /**
     * Tells the open screens to refresh their play buttons.
     */
    static void notifyPlayState(Context context) {
        // Sent without a target package, so every receiver registered for this action string gets
        // it.
        Intent update = new Intent(" com.elrivel.musicplayers.gestureplayer.UPDATE");
        Bundle extras = new Bundle();
        extras.putInt("ii", 0);
        extras.putString("change", "change");
        update.putExtras(extras);
        context.sendBroadcast(update);
    }
}
