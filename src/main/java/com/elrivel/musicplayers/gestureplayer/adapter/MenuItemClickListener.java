/*
 * Handles the choices in a playlist row's popup menu, reading the song, entry and playlist that
 * MenuClickListener stored on the adapter just before the menu opened. Most items start a screen
 * with extras taken from that song. Others add the song to the play queue, share its file or set
 * it as ringtone. Removal first shows an AlertDialog whose delete button runs
 * ConfirmDeleteListener with this object, which supplies the row position captured at tap time.
 * onMenuItemClick always returns false.
 */
package com.elrivel.musicplayers.gestureplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Activities.AlbumActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.ArtistActivity;
import com.elrivel.musicplayers.gestureplayer.Activities.EditAct;
import com.elrivel.musicplayers.gestureplayer.Activities.PlaylistActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.dialogs.PlaylistAddDialog;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final MenuClickListener menuListener;
    final int position;

    MenuItemClickListener(MenuClickListener menuListener, int position) {

        this.menuListener = menuListener;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {


            // Opens the album screen with the album name and an empty status extra.
            case R.id.galb:
                Intent albumIntent = new Intent(menuListener.holder.adapter.context, AlbumActivity.class);
                Bundle albumExtras = new Bundle();
                albumExtras.putString("name", menuListener.holder.adapter.currentSong.getAlbum());
                albumExtras.putString("status", "");
                // The album screen reads the album id under "id" for its art.
                albumExtras.putLong("id", menuListener.holder.adapter.currentSong.getAlbumId());
                //Add the bundle to the intent
                albumIntent.putExtras(albumExtras);
                menuListener.holder.adapter.context.startActivity(albumIntent);
                break;
            case R.id.add_to_queue:
                try {
                    Context context = menuListener.holder.adapter.context;
                    // The "noti" preferences are also written by PlayClickListener, which stores
                    // status 5 when a playlist row starts playing.
                    SharedPreferences noti = context.getSharedPreferences("noti", Context.MODE_PRIVATE);
                    // When the stored status is 6 the song's file path goes to folderQueue,
                    // otherwise the Song goes to queue. Any exception is swallowed and no
                    // toast appears.
                    int status = noti.getInt("status", 0);
                    if (status == 6) {
                        PlaybackState.folderQueue.add(menuListener.holder.adapter.currentSong.getPath());

                    } else {
                        PlaybackState.queue.add(menuListener.holder.adapter.currentSong);

                    }
                    Toast.makeText(menuListener.holder.adapter.context, R.string.added_to_playing_queue, Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {

                }
                break;
            case R.id.delete:
                // Nothing is removed when the menu item is picked; only the dialog's delete button
                // runs the removal, and the cancel handler does nothing.
                AlertDialog alertDialog = new AlertDialog.Builder(menuListener.holder.adapter.context)
                        .setTitle("CONFIRM")
                        .setMessage("Do you really want to remove the song " + menuListener.holder.adapter.currentSong.toString() + " from the playlist " + menuListener.holder.adapter.playlistName)
                        .setNegativeButton(R.string.delete, new ConfirmDeleteListener(this))
                        .setPositiveButton(R.string.cancel, new CancelClickListener(this))
                        .create();
                alertDialog.show();
                break;
            case R.id.share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("audio/mp3");
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.parse("file:///" + menuListener.holder.adapter.currentSong.getPath()));

                shareIntent
                        .putExtra(
                                Intent.EXTRA_SUBJECT,
                                menuListener.holder.adapter.context.getString(R.string.sent_from_gesture_player) + " " + "https://play.google.com/store/apps/details?id=com.example.player&hl=en"
                        );

                // createChooser makes the system ask every time which app receives the share.
                menuListener.holder.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share this using"));
                break;
            case R.id.set_ring:
                // The adapter checks the write-settings permission and may open the settings
                // screen instead; its boolean result is ignored here.
                menuListener.holder.adapter.setAsRingtone(menuListener.holder.adapter.currentEntry, menuListener.holder.adapter.currentSong);

                break;
            case R.id.addp:

                // MenuClickListener hides this item; if it were shown, the cast needs the
                // adapter's context to be a PlaylistActivity or it throws ClassCastException.
                new PlaylistAddDialog((PlaylistActivity) menuListener.holder.adapter.context, menuListener.holder.adapter.currentSong.getId()).show();
                break;
            case R.id.gart:
                // Opens the artist screen with only the artist name.
                Intent artistIntent = new Intent(menuListener.holder.adapter.context, ArtistActivity.class);
                Bundle artistExtras = new Bundle();
                artistExtras.putString("name", menuListener.holder.adapter.currentSong.getArtist());
                //Add the bundle to the intent
                artistIntent.putExtras(artistExtras);
                menuListener.holder.adapter.context.startActivity(artistIntent);

                break;
            case R.id.edit:

                Intent intent = new Intent(menuListener.holder.adapter.context, EditAct.class);
                Bundle b = new Bundle();

                long album_id = menuListener.holder.adapter.currentSong.getAlbumId();


                b.putLong("album_id", album_id);
                // The empty-string prefix turns a null title, album or artist into the text "null"
                // instead of a null extra.
                b.putString("name", "" + menuListener.holder.adapter.currentSong.toString());
                b.putString("album", "" + menuListener.holder.adapter.currentSong.getAlbum());
                b.putString("artist", "" + menuListener.holder.adapter.currentSong.getArtist());
                b.putLong("songId", menuListener.holder.adapter.currentSong.getId());
                b.putString("path", menuListener.holder.adapter.currentSong.getPath());
                //Add the bundle to the intent
                intent.putExtras(b);
                menuListener.holder.adapter.context.startActivity(intent);

                break;
            default:
                break;

        }
        // Returning false reports the click as not consumed to the popup.
        return false;
    }
}
