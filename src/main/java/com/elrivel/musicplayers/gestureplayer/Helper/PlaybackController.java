package com.elrivel.musicplayers.gestureplayer.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import java.util.List;

/**
 * Sends playback commands to the three Handlers that SongService puts into PlaybackState on each
 * start. Before the service has started once, the handlers are null and no command reaches a
 * player. Pause, and play sent to a running player, also set PlaybackState.paused at once, so the
 * caller's next look sees the change.
 */
public class PlaybackController {

    public static void play(Context context) {
        if (PlaybackState.playbackControlHandler != null && SongService.getMediaPlayer() != null) {
            PlaybackState.paused = false;
        }
        sendCommand(context.getString(R.string.play));
    }

    public static void pause(Context context) {
        PlaybackState.paused = true;
        sendCommand(context.getString(R.string.pause));
    }

    public static void stop(Context context) {
        sendCommand("stop");
    }

    private static void sendCommand(String command) {
        Handler handler = PlaybackState.playbackControlHandler;
        if (handler != null) {
            handler.obtainMessage(0, command).sendToTarget();
        }
    }

    /**
     * Seeks the playing song to the given percent of its length.
     */
    public static void seekTo(Context context, int progressPercent) {
        if (PlaybackState.seekHandler != null) {
            PlaybackState.seekProgress = progressPercent;
            PlaybackState.seekHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Plays the next song of the list that status selects (11, or shuffle on, selects the
     * shuffled list). Repeat "one" plays the same song again; at the end of the list "on" starts
     * over and anything else stops and tells the screens.
     */
    public static void next(Context context, int status, boolean shuffle, String repeat) {
        int size = listSize(status, shuffle);
        if (size == 0) {
            return;
        }
        int index = PlaybackState.position;
        if (!repeat.equals("one")) {
            index++;
        }
        if (index >= size) {
            if (!repeat.equals("on")) {
                stop(context);
                NotificationBroadcast.notifyPlayState(context);
                return;
            }
            index = 0;
        }
        changeTrack(context, index);
    }

    /**
     * Plays the song before the current one; the first song is played again from its start.
     */
    public static void previous(Context context, int status) {
        if (listSize(status, status == 11) == 0) {
            return;
        }
        changeTrack(context, Math.max(PlaybackState.position - 1, 0));
    }

    /**
     * next with the status, shuffle and repeat settings that are saved.
     */
    public static void next(Context context) {
        SharedPreferences shuffle = context.getSharedPreferences("shuffle", Context.MODE_PRIVATE);
        int status = context.getSharedPreferences("noti", Context.MODE_PRIVATE).getInt("status", 0);
        String repeat = context.getSharedPreferences("repeat", Context.MODE_PRIVATE).getString("repeat", "off");
        next(context, status, shuffle.getBoolean("shuffle", false), repeat);
    }

    /**
     * previous with the status that is saved, or 11 while shuffle is on.
     */
    public static void previous(Context context) {
        boolean shuffle = context.getSharedPreferences("shuffle", Context.MODE_PRIVATE).getBoolean("shuffle", false);
        previous(context, shuffle ? 11 : context.getSharedPreferences("noti", Context.MODE_PRIVATE).getInt("status", 0));
    }

    private static int listSize(int status, boolean shuffle) {
        List<?> list;
        if (shuffle || status == 11) {
            list = PlaybackState.shuffleQueue;
        } else if (status == 0) {
            list = PlaybackState.allSongs;
        } else if (status == 1) {
            list = PlaybackState.albumSongs;
        } else if (status == 4) {
            list = PlaybackState.genreSongs;
        } else if (status == 5) {
            list = PlaybackState.playlistSongs;
        } else if (status == 6) {
            list = PlaybackState.folderPaths;
        } else if (status == 7) {
            list = PlaybackState.favoriteSongs;
        } else if (status == 8) {
            return 1;
        } else {
            list = PlaybackState.artistSongs;
        }
        return list == null ? 0 : list.size();
    }

    private static void changeTrack(Context context, int index) {
        if (PlaybackState.trackChangeHandler == null) {
            return;
        }
        PlaybackState.position = index;
        SharedPreferences.Editor editor = context.getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
        editor.putInt("sno", index);
        editor.putInt("seek", 0);
        editor.commit();
        PlaybackState.trackChangeHandler.sendEmptyMessage(0);
    }
}
