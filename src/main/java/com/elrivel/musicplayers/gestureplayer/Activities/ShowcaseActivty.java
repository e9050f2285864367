/*
 * Full-screen now-playing view. It shows the current song's title and album art, a visualizer
 * given the playback service's MediaPlayer, a particles view and a looping background animation.
 * onCreate first shows whatever the static songTitle and albumArt hold, then registers a broadcast
 * receiver. updateNowPlaying reads the playing position from shared preferences, finds the song in
 * the list chosen by a source code, and refreshes the title and art. blurBitmap makes an enlarged,
 * blurred copy of a bitmap with RenderScript, and onDestroy releases the visualizer, the animation
 * and the receiver.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Library.CircularImageView;
import com.elrivel.musicplayers.gestureplayer.Library.CircularVisCustom;
import com.elrivel.musicplayers.gestureplayer.Library.ParticlesView;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.elrivel.musicplayers.gestureplayer.database.FavoriteLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ShowcaseActivty extends AppCompatActivity {
    /**
     * Static, so onCreate shows whatever value is in place when it runs; updateNowPlaying
     * overwrites it with the art of the song it finds.
     */
    public static Bitmap albumArt;
    private CircularImageView albumArtView;
    public static String songTitle;
    private TextView songNameView;
    private MediaPlayer player;
    ImageView blurView;
    Bitmap bitmap, blurredBitmap;
    private CircularVisCustom visualizer;
    private ParticlesView ParticlesView;
    private RelativeLayout clickLayout;
    private ImageView changeTimeView;
    private Song currentSong;
    private IntentFilter filter;
    BroadcastReceiver receiver = new PlaybackReceiver(this);
    private AnimationDrawable animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showcase_activty);
        albumArtView = (CircularImageView) findViewById(R.id.album_art);
        songNameView = (TextView) findViewById(R.id.song_name);
        blurView = (ImageView) findViewById(R.id.blur_a);
        visualizer = (CircularVisCustom) findViewById(R.id.visualizer);
        visualizer.setColor(ContextCompat.getColor(this, R.color.white));
        ParticlesView = (ParticlesView) findViewById(R.id.anim_view);
        clickLayout = (RelativeLayout) findViewById(R.id.click_main);
        changeTimeView = (ImageView) findViewById(R.id.change_time);
        // The change_time view's background must be an AnimationDrawable, or this cast throws and
        // onCreate fails.
        animation = (AnimationDrawable) changeTimeView.getBackground();

        filter = new IntentFilter();
        // The action string, including its leading space, must match the sender's action exactly,
        // or the receiver never fires.
        filter.addAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
        // Registered once, until onDestroy.
        registerReceiver(receiver, filter);

        Toast toast = Toast.makeText(this, R.string.click_anywhere, Toast.LENGTH_LONG);
        toast.show();
        // Frames cross-fade: each new frame fades in over 500 ms and the old one fades out over
        // 2500 ms.
        animation.setEnterFadeDuration(500);
        animation.setExitFadeDuration(2500);
        animation.start();


        clickLayout.setOnClickListener(new ShowcaseButtonClickListener(this));
        songNameView.setText(songTitle);
        albumArtView.setImageBitmap(albumArt);
        // The visualizer is attached only while SongService is running; otherwise player stays
        // null. A failure in setPlayer is printed and ignored, so the screen still opens.
        if (MusicLibrary.isServiceRunning(SongService.class.getName(), this)) {
            player = SongService.getMediaPlayer();
            try {
                visualizer.setPlayer(player);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new ShowcaseBlurTask(this).execute();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. It must stay paired with the single registerReceiver call.
        visualizer.release();
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
        unregisterReceiver(receiver);

    }


    /**
     * fromWhichAct picks the list that the position indexes into: 0 all songs, 1 album, 2 artist,
     * 4 genre, 5 playlist, 6 folder paths, 7 favorites, 8 one stored path, 11 the shuffle queue.
     * Any other value leaves currentSong as it was. Any exception, such as a position past the end
     * of a list, is printed and ends the update where it happened.
     */
    public void updateNowPlaying(int fromWhichAct) {
        try {
            SharedPreferences sharedPref = getSharedPreferences("noti", Context.MODE_PRIVATE);
            // The position goes into the shared PlaybackState field, and it is 0 when "sno" was
            // never written.
            PlaybackState.position = sharedPref.getInt("sno", 0);
            if (fromWhichAct == 0) {
                // An empty list is refilled from the queue first, or from the whole library when
                // the queue is empty too.
                if (PlaybackState.allSongs.size() == 0) {
                    if (PlaybackState.queue.size() != 0) {
                        PlaybackState.allSongs = PlaybackState.queue;
                    } else {
                        PlaybackState.allSongs = MusicLibrary.getAllSongs(this);
                    }
                }
                currentSong = PlaybackState.allSongs.get(PlaybackState.position);

                songNameView.setText(currentSong.getTitle() + " - " + currentSong.getArtist() + " - " + currentSong.getAlbum());

            } else if (fromWhichAct == 1) {
                if (PlaybackState.albumSongs.size() == 0) {
                    // The queue list itself is assigned, not a copy, so both fields then refer to
                    // the same list.
                    PlaybackState.albumSongs = PlaybackState.queue;
                }
                currentSong = PlaybackState.albumSongs.get(PlaybackState.position);
                songNameView.setText(currentSong.getTitle() + " - " + currentSong.getArtist() + " - " + currentSong.getAlbum());
            } else if (fromWhichAct == 2) {
                if (PlaybackState.artistSongs.size() == 0) {
                    PlaybackState.artistSongs = PlaybackState.queue;
                }
                currentSong = PlaybackState.artistSongs.get(PlaybackState.position);
                songNameView.setText(currentSong.getTitle() + " - " + currentSong.getArtist() + " - " + currentSong.getAlbum());
            } else if (fromWhichAct == 4) {
                if (PlaybackState.genreSongs.size() == 0) {
                    PlaybackState.genreSongs = PlaybackState.queue;
                }
                currentSong = PlaybackState.genreSongs.get(PlaybackState.position);
                songNameView.setText(currentSong.getTitle() + " - " + currentSong.getArtist() + " - " + currentSong.getAlbum());
            } else if (fromWhichAct == 5) {
                if (PlaybackState.playlistSongs.size() == 0) {
                    PlaybackState.playlistSongs = PlaybackState.queue;
                }
                currentSong = PlaybackState.playlistSongs.get(PlaybackState.position);
                songNameView.setText(currentSong.getTitle() + " - " + currentSong.getArtist() + " - " + currentSong.getAlbum());
            } else if (fromWhichAct == 6) {
                if (PlaybackState.folderPaths.size() == 0) {
                    Type listType = new ShowcaseTypeToken(this).getType();
                    SharedPreferences mPrefs = getSharedPreferences("folder", MODE_PRIVATE);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    PlaybackState.folderPaths = PlaybackState.folderQueue;
                }
                // Folder entries are paths, so the song is built from the path by getSongFromPath.
                currentSong = MusicLibrary.getSongFromPath(PlaybackState.folderPaths.get(PlaybackState.position), this);
                songNameView.setText(currentSong.getTitle() + " - " + currentSong.getArtist() + " - " + currentSong.getAlbum());
            } else if (fromWhichAct == 7) {
                // Favorites are loaded only when the field is null; an empty but non-null list is
                // kept, so the get call below then throws.
                if (PlaybackState.favoriteSongs == null) {
                    FavoriteLoader arrayListLoader = new FavoriteLoader(this);
                    PlaybackState.favoriteSongs = arrayListLoader.getFavorites();
                    currentSong = PlaybackState.favoriteSongs.get(PlaybackState.position);
                }
                currentSong = PlaybackState.favoriteSongs.get(PlaybackState.position);
                songNameView.setText(currentSong.getTitle() + " - " + currentSong.getArtist() + " - " + currentSong.getAlbum());

            } else if (fromWhichAct == 8) {
                // An unset preference gives an empty path, which is also stored in
                // PlaybackState.intentPath.
                PlaybackState.intentPath = sharedPref.getString("path_intent", "");
                currentSong = MusicLibrary.getSongFromPath(PlaybackState.intentPath, this);
                songNameView.setText(currentSong.getTitle() + " - " + currentSong.getArtist() + " - " + currentSong.getAlbum());

            } else if (fromWhichAct == 11) {
                // The queue is rebuilt from the whole library with the saved seed.
                // Collections.shuffle with a Random of the same seed over the same list order
                // gives the same permutation, so the result matches an earlier shuffle made with
                // that seed. A missing seed counts as 0.
                if (PlaybackState.shuffleQueue.size() == 0) {
                    SharedPreferences pref = getSharedPreferences("shuffle", MODE_PRIVATE);
                    long seed = pref.getLong("seed", 0);
                    ArrayList<Song> tempList = MusicLibrary.getAllSongs(this);
                    Collections.shuffle(tempList, new Random(seed));
                    PlaybackState.shuffleQueue = tempList;
                }
                currentSong = PlaybackState.shuffleQueue.get(PlaybackState.position);
                songNameView.setText(currentSong.getTitle() + " - " + currentSong.getArtist() + " - " + currentSong.getAlbum());

            }

            // For an unhandled fromWhichAct the previous currentSong is used. If there is none
            // yet, getAlbumId throws and the catch ends the update.
            albumArt = MusicLibrary.loadAlbumArt(this, currentSong.getAlbumId());

            albumArtView.setImageBitmap(albumArt);

            new ShowcaseBlurTask(this).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a copy enlarged to twice the width and height and blurred with radius 20. On any
     * exception it returns the input bitmap, unchanged and unscaled.
     */
    public Bitmap blurBitmap(Bitmap bitmap) {


        try {
            int outWidth;
            int outHeight;

            // Example: a 300 x 200 bitmap becomes 600 x 400, four times the pixels. The blur
            // radius is in pixels, so doubling first makes the blur half as wide relative to the
            // picture.
            outWidth = Math.round(bitmap.getWidth() * 2f);

            outHeight = Math.round(bitmap.getHeight() * 2f);


            // Passing false turns off filtering, so the enlargement repeats pixels rather than
            // smoothing them.
            Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);


            RenderScript rs = RenderScript.create(this);
            ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

            //Set the radius of the blur: 0 < radius <= 25
            float f = 20f;
            intrinsicBlur.setRadius(f);
            intrinsicBlur.setInput(tmpIn);
            intrinsicBlur.forEach(tmpOut);


            // The blur writes into the tmpOut allocation, and copyTo moves the result back into
            // outputBitmap before the RenderScript context is destroyed.
            tmpOut.copyTo(outputBitmap);
            rs.destroy();
            return outputBitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }


}
