/*
 * Handler bound to a SongService that, on each message, reads the shared media player's position
 * and duration and derives a percentage from them.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final SongService service;

    ProgressHandler(SongService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (SongService.mediaPlayer != null) {

            try {
                // Uses integer percent arithmetic: 30000 ms of 120000 ms gives 3000000 / 120000 =
                // 25. A zero duration throws ArithmeticException, which is caught below.
                int progress = SongService.mediaPlayer.getCurrentPosition() * 100 / SongService.mediaPlayer.getDuration();
                Integer[] progressInfo = {SongService.mediaPlayer.getCurrentPosition(), SongService.mediaPlayer.getDuration(), progress};
            } catch (ArithmeticException ae) {
            }

        }
    }
}
