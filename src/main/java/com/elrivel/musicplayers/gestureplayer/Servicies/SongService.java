/*
 * Runs music playback as an Android service. onCreate prepares the service: it builds one static
 * MediaPlayer, attaches the saved equalizer, virtualizer and bass boost to it, requests audio
 * focus and installs the completion listener. Each start command then picks the current song from
 * one of the shared PlaybackState lists, chosen by values saved in preferences. It plays that
 * song, posts a custom foreground notification whose buttons send broadcasts, and records the play
 * in the history store. Other classes reach the player and its progress through static members
 * rather than by binding. onDestroy saves the queue and position, then either pauses or releases
 * the player depending on a one-shot "end" flag.
 */
package com.elrivel.musicplayers.gestureplayer.Servicies;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RemoteControlClient;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Fragments.PlayerFragment;
import com.elrivel.musicplayers.gestureplayer.Helper.Album;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.NotificationBroadcast;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackController;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.database.FavoriteLoader;
import com.elrivel.musicplayers.gestureplayer.database.HistoryStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

/**
 * Registered as the focus listener in onCreate and again in updateMetadata, so every focus change
 * ends up in onAudioFocusChange.
 */
public class SongService extends Service implements AudioManager.OnAudioFocusChangeListener {

    String tag = "SongService";

    AudioManager audioManager;
    /**
     * Set to this service in onCreate and kept in a static field, so code outside the service can
     * use its context without binding.
     */
    public static Context serviceContext;
    public static boolean active = false;
    static boolean headsetHintShown = false;
    /**
     * True only while a pause that was caused by losing focus is in effect. Without it, regaining
     * focus would also resume a song the user paused.
     */
    private boolean pausedForFocusLoss = false;

    /**
     * Pauses when audio focus is lost and resumes once focus comes back,
     * if the pause was caused by the focus loss.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // The platform's focus loss codes, including transient and duck losses, are negative and
        // the gain codes are positive, so every kind of loss pauses here, even a duckable one.
        if(focusChange <= 0) {
            // Only a song that is actually playing is flagged. A song already paused by the user
            // stays paused when focus returns.
            if(!PlaybackState.paused) {
                pausedForFocusLoss = true;
                PlaybackController.pause(this);
            }
        }
        else {
            // The flag is cleared before play is called, so a later gain without another loss does
            // nothing.
            if(pausedForFocusLoss) {
                pausedForFocusLoss = false;
                PlaybackController.play(this);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; callers use the static getters and PlaybackState instead.
        return null;
    }

    /**
     * Set by onStartCommand, and in the folder and favourites fallbacks of showNotification.
     * playSong, the history record and the intent branch of the notification read it.
     */
    Song currentSong;
    /**
     * Holds a source code derived from the saved "noti" status. It is assigned only when shuffle
     * is off, and both showNotification and onDestroy branch on it.
     */
    String source;
    private final Handler progressHandler = new ProgressHandler(this);
    /**
     * A single player shared through static access. onCreate replaces it, and the non-end path of
     * onDestroy releases it and sets it to null.
     */
    static MediaPlayer mediaPlayer;
    /**
     * The Random seed saved under "shuffle". The same seed with the same song list gives the same
     * Collections.shuffle order, so a rebuilt shuffle queue matches the one used before.
     */
    long shuffleSeed;
    private ComponentName mediaButtonReceiver;
    private MediaSessionCompat mediaSession;
    /**
     * Created in onCreate, registered on each start command and unregistered in onDestroy.
     */
    private HeadsetReceiver headsetReceiver;

    /**
     * Refreshed from preferences both in onCreate and on every start command.
     */
    boolean shuffle;

    @Override
    public void onCreate() {

        // Mode 0 is MODE_PRIVATE, the same mode the other preference files use.
        SharedPreferences prefer = getSharedPreferences("shuffle", 0);
        if (prefer.getBoolean("shuffle", false)) {
            shuffle = true;
            shuffleSeed = prefer.getLong("seed", 0);
        } else {
            shuffle = false;
        }
        headsetReceiver = new HeadsetReceiver(this);
        // Marks the service as running in the "service" file. commit writes synchronously, so the
        // flag is stored before setup goes on.
        SharedPreferences servicePrefs = this.getSharedPreferences("service", Context.MODE_PRIVATE);
        SharedPreferences.Editor serviceEditor = servicePrefs.edit();
        serviceEditor.putBoolean("status", true);
        serviceEditor.commit();

        // Saves the current PlaybackState.position under "sno" as soon as the service is created.
        SharedPreferences notiPrefs = getSharedPreferences("noti", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = notiPrefs.edit();
        edit.putInt("sno", PlaybackState.position);
        edit.commit();

        // A new player is needed before the effects, because they attach to its audio session id.
        mediaPlayer = new MediaPlayer();

        SharedPreferences equalizerSwitch = getSharedPreferences("eqon", Context.MODE_PRIVATE);
        // The effects are created only when the saved "on" switch is set. Otherwise the three
        // effect fields stay null.
        if (equalizerSwitch.getBoolean("on", false)) {


            SharedPreferences equalizerPrefs = getSharedPreferences("equilizer", Context.MODE_PRIVATE);
            try {
                // Priority 0 is used, and the effects attach to this player's session, so they
                // shape only this player's output.
                equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
                virtualizer = new Virtualizer(0, mediaPlayer.getAudioSessionId());
                bassBoost = new BassBoost(0, mediaPlayer.getAudioSessionId());

                equalizer.setEnabled(true);
                virtualizer.setEnabled(true);
                bassBoost.setEnabled(true);
                // The saved strengths are stored as ints and cast to short for the effect API.
                // With nothing saved, both default to 0.
                virtualizer.setStrength((short) equalizerPrefs.getInt("vi", 0));
                bassBoost.setStrength((short) equalizerPrefs.getInt("bb", 0));


            } catch (Exception e) {
                // On failure the first MediaPlayer and any effect made for it are released, a new
                // MediaPlayer replaces it and the effects are attached to its session instead.
                // Exceptions from this second attempt are not caught here.
                mediaPlayer.release();
                releaseEffects();
                mediaPlayer = new MediaPlayer();
                equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
                virtualizer = new Virtualizer(0, mediaPlayer.getAudioSessionId());
                bassBoost = new BassBoost(0, mediaPlayer.getAudioSessionId());

                equalizer.setEnabled(true);
                virtualizer.setEnabled(true);
                bassBoost.setEnabled(true);
                virtualizer.setStrength((short) equalizerPrefs.getInt("vi", 0));
                bassBoost.setStrength((short) equalizerPrefs.getInt("bb", 0));

            }

            // Saved band levels are steps around 15; each step is 100 millibels.
            try {
                // getBand takes milliHertz, so 60000 asks for the band containing 60 Hz. For
                // example, a saved value of 18 gives (18 - 15) * 100 = 300 millibels, or +3 dB,
                // and the default 15 gives 0, a flat band.
                final short bandIndex = equalizer.getBand(60000);
                equalizer.setBandLevel(bandIndex, (short) ((equalizerPrefs.getInt("1", 15) - 15) * 100));
            } catch (IllegalArgumentException ignored) {
            } catch (Exception ignored) {
            }

            // Selects the band holding 230 Hz. Each band sits in its own try, so a failure on one
            // band does not skip the rest.
            try {
                final short bandIndex = equalizer.getBand(230000);
                equalizer.setBandLevel(bandIndex, (short) ((equalizerPrefs.getInt("2", 15) - 15) * 100));
            } catch (IllegalArgumentException ignored) {
            } catch (Exception ignored) {
            }
            // Selects the band holding 910 Hz.
            try {
                final short bandIndex = equalizer.getBand(910000);
                equalizer.setBandLevel(bandIndex, (short) ((equalizerPrefs.getInt("3", 15) - 15) * 100));
            } catch (IllegalArgumentException ignored) {
            } catch (Exception ignored) {
            }

            // Selects the band holding 3.6 kHz.
            try {
                final short bandIndex = equalizer.getBand(3600000);
                equalizer.setBandLevel(bandIndex, (short) ((equalizerPrefs.getInt("4", 15) - 15) * 100));
            } catch (IllegalArgumentException ignored) {
            } catch (Exception ignored) {
            }

            // Selects the band holding 14 kHz.
            try {
                final short bandIndex = equalizer.getBand(14000000);
                equalizer.setBandLevel(bandIndex, (short) ((equalizerPrefs.getInt("5", 15) - 15) * 100));
            } catch (IllegalArgumentException ignored) {
            } catch (Exception ignored) {
            }


        }
        serviceContext = this;

        // Request audio focus for playback
        audioManager = (AudioManager)
                getSystemService(Context.AUDIO_SERVICE);
        // From here on, focus changes arrive at onAudioFocusChange.
        audioManager.requestAudioFocus(this,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        // Both settings are read once when the service is created. Later changes take effect only
        // in a new service instance.
        bigNotificationEnabled = MusicLibrary.getBigNotificationSetting();
        mediaSessionEnabled = MusicLibrary.getMediaSessionSetting();
        timer = new Timer();
        // Set after the effect block, so the listener lands on whichever player survived the
        // fallback path.
        mediaPlayer.setOnCompletionListener(new SongCompletionListener(this));
        super.onCreate();
    }

    /**
     * These three stay null unless the equalizer switch was on. releaseEffects checks each one for
     * null.
     */
    private Equalizer equalizer;
    private Virtualizer virtualizer;
    private BassBoost bassBoost;
    String repeatMode;

    /**
     * Returns the current position, the duration and the progress in percent.
     */
    public static int[] getProgress() {

        // The result is always three entries: position in ms, duration in ms and percent. With no
        // player, all three are zero.
        int[] progress;
        if (mediaPlayer != null) {
            progress = new int[3];
            int percent = 0;
            try {
                // For example, a position of 30000 ms in a 120000 ms song gives 3000000 / 120000 =
                // 25. A zero duration throws ArithmeticException and gives 0 instead.
                percent = mediaPlayer.getCurrentPosition() * 100
                        / mediaPlayer.getDuration();
            } catch (ArithmeticException e) {
                percent = 0;
            }
            progress[2] = percent;
            progress[0] = mediaPlayer.getCurrentPosition();
            progress[1] = mediaPlayer.getDuration();
        } else {
            progress = new int[3];
        }
        return progress;
    }

    static int counter = 0;
    /** Set while a headset is plugged in; an unplug while playing pauses and clears it. */
    boolean headsetPlugged = false;
    static boolean keepAlive = false;
    boolean completed = false, prepared = false;

    /**
     * Picks the song to play from the current source list, starts it,
     * shows the notification and records the play.
     */
    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ILLIMASMS", "service ");
        // Tells UPDATE_POSITION receivers that a start command arrived, with code 2 under "ii".
        // playSong uses the same action with code 100.
        Intent positionIntent = new Intent();
        positionIntent.setAction("com.elrivel.musicplayers.gestureplayer.UPDATE_POSITION");
        Bundle extras = new Bundle();
        extras.putInt("ii", 2);
        positionIntent.putExtras(extras);
        sendBroadcast(positionIntent);

        /**
         * Checking if the user Previously selected to the shuffle ON or not
         */
        SharedPreferences prefer = getSharedPreferences("shuffle", 0);
        // Shuffle is read again on every start, so a toggle saved in preferences applies to the
        // next song without recreating the service.
        if (prefer.getBoolean("shuffle", false)) {
            shuffle = true;
            shuffleSeed = prefer.getLong("seed", 0);
        } else {
            shuffle = false;
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // Registered on each start command and unregistered once in onDestroy.
        registerReceiver(headsetReceiver, filter);

        // Any failure in this block, such as an empty list or an index out of range, is only
        // printed. The method still returns START_NOT_STICKY, and nothing is played.
        try {

            if (shuffle) {
                /**
                 * The shuffled list is rebuilt from the saved seed so that
                 * the same shuffle order is used again.
                 */
                try {
                    // The existing shuffle queue is reused when it holds PlaybackState.position.
                    // For example, position 5 in a 3-song queue throws, and the catch reshuffles
                    // the whole library with the saved seed and then takes index 5.
                    currentSong = PlaybackState.shuffleQueue.get(PlaybackState.position);
                    PlaybackState.queue = (ArrayList<Song>) PlaybackState.shuffleQueue;
                } catch (Exception exception) {
                    ArrayList<Song> songs = MusicLibrary.getAllSongs(this);
                    Collections.shuffle(songs, new Random(shuffleSeed));
                    PlaybackState.shuffleQueue = songs;
                    currentSong = PlaybackState.shuffleQueue.get(PlaybackState.position);
                    PlaybackState.queue = (ArrayList<Song>) PlaybackState.shuffleQueue;
                }
            } else {
                /**
                 * The source list is chosen from the status saved in SharedPreferences.
                 */
                SharedPreferences prefs = getSharedPreferences("noti", 0);
                // Status codes: 0 all songs, 1 album, 4 genre, 5 playlist, 6 folder, 7 favourites,
                // 8 PlaybackState.intentPath. Every other value, 2 and 3 included, falls through
                // to artist.
                if (prefs.getInt("status", 0) == 0) {
                    // The empty string matches none of the named sources below, so it ends in the
                    // all-songs branch.
                    source = "";
                } else if (prefs.getInt("status", 0) == 1) {
                    source = "albumb";
                } else if (prefs.getInt("status", 0) == 4) {
                    source = "genre";
                } else if (prefs.getInt("status", 0) == 5) {
                    source = "playlist";
                } else if (prefs.getInt("status", 0) == 6) {
                    source = "folder";
                } else if (prefs.getInt("status", 0) == 7) {
                    source = "fav";
                } else if (prefs.getInt("status", 0) == 8) {
                    source = "intent";
                } else {
                    source = "artist";
                }

                // A list that is already filled is reused as it stands. Only an empty list is
                // reloaded, using the keys saved in "noti". A caller switching to another album
                // must therefore replace or clear the shared list.
                if (source.equals("albumb")) {
                    if (PlaybackState.albumSongs.size() == 0) {
                        PlaybackState.albumSongs = MusicLibrary.getAlbumSongs(getApplicationContext(), prefs.getString("name", ""), prefs.getString("artname", ""));
                    }
                    Log.d("position_in_service", "" + PlaybackState.position);
                    PlaybackState.queue = PlaybackState.albumSongs;
                    // PlaybackState.position indexes the chosen list. An index out of range throws
                    // into the outer catch.
                    currentSong = PlaybackState.albumSongs.get(PlaybackState.position);
                } else if (source.equals("playlist")) {
                    if (PlaybackState.playlistSongs.size() == 0) {
                        PlaybackState.playlistSongs = MusicLibrary.getPlaylistSongs(this, prefs.getLong("playid", 0));
                    }
                    PlaybackState.queue = (ArrayList<Song>) PlaybackState.playlistSongs;
                    currentSong = PlaybackState.playlistSongs.get(PlaybackState.position);
                } else if (source.equals("artist")) {
                    if (PlaybackState.artistSongs.size() == 0) {
                        PlaybackState.artistSongs = MusicLibrary.getArtistSongs(getApplicationContext(), prefs.getString("artname", ""));
                    }
                    PlaybackState.queue = PlaybackState.artistSongs;
                    currentSong = PlaybackState.artistSongs.get(PlaybackState.position);
                } else if (source.equals("genre")) {
                    if (PlaybackState.genreSongs.size() == 0) {
                        PlaybackState.genreSongs = MusicLibrary.getGenreSongs(getApplicationContext(), prefs.getLong("genid", 0));
                    }
                    PlaybackState.queue = PlaybackState.genreSongs;
                    currentSong = PlaybackState.genreSongs.get(PlaybackState.position);
                } else if (source.equals("folder")) {
                    // Folder playback is indexed by "position_folder", not by
                    // PlaybackState.position. It uses folderPaths as its queue instead of
                    // PlaybackState.queue, which is why onDestroy saves a separate folder list.
                    currentSong = MusicLibrary.getSongFromPath(PlaybackState.folderPaths.get(prefs.getInt("position_folder", 0)), this);
                    PlaybackState.folderSong = currentSong;
                    PlaybackState.folderQueue = PlaybackState.folderPaths;
                } else if (source.equals("fav")) {
                    // Favourites are reloaded on every start, unlike the other lists, and
                    // PlaybackState.queue is left as it was.
                    PlaybackState.favoriteSongs = new FavoriteLoader(this).getFavorites();
                    currentSong = PlaybackState.favoriteSongs.get(PlaybackState.position);
                } else if (source.equals("intent")) {
                    // Plays a single file from PlaybackState.intentPath and leaves the queue
                    // unchanged.
                    currentSong = MusicLibrary.getSongFromPath(PlaybackState.intentPath, this);
                } else {
                    if (PlaybackState.allSongs.size() == 0) {
                        PlaybackState.allSongs = MusicLibrary.getAllSongs(this);
                    }
                    currentSong = PlaybackState.allSongs.get(PlaybackState.position);
                    PlaybackState.queue = PlaybackState.allSongs;
                }
            }

            // The remote control client must exist before playSong, because the metadata and
            // playback state are sent only when it is present.
            if (mediaSessionEnabled) {
                registerRemoteControl();
            }
            // Playback starts first. The notification is then built, with its buttons set from
            // PlaybackState.paused.
            playSong(currentSong.getPath(), currentSong);
            showNotification();

            // Record the play in the history.
            HistoryStore store = new HistoryStore(this);
            // The history entry is built from the song's fields: the path is passed twice, album
            // id and duration are passed as strings, and the id is narrowed to int for the second
            // argument.
            store.recordPlay(new Album(
                    currentSong.getId(), currentSong.toString(), currentSong.getArtist(),
                    currentSong.getAlbum(), "" + currentSong.getAlbumId(),
                    currentSong.getFolder(), currentSong.getPath(), "" + currentSong.getDuration(),
                    currentSong.getPath(), 0), (int) currentSong.getId());

            // New handlers are bound to this service instance on every start. They are created on
            // the thread running onStartCommand, the main thread, so their callbacks run there.
            PlaybackState.trackChangeHandler = new Handler(new TrackChangeHandler(this));
            PlaybackState.seekHandler = new Handler(new SeekHandler(this));
            PlaybackState.playbackControlHandler = new Handler(new PlaybackControlHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the process is killed, the system does not recreate the service until another
        // explicit start.
        return START_NOT_STICKY;

    }

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Decides whether the expanded layout is attached to the notification and kept up to date.
     */
    private static boolean bigNotificationEnabled;
    static boolean mediaSessionEnabled;

    private static Notification notification;
    private static NotificationManager notificationManager;

    /**
     * The same id is used on every startForeground call, so each call replaces the previous
     * notification instead of adding a new one.
     */
    static int notificationId = 1111;
    private RemoteViews smallViews, bigViews;
    private Bitmap albumArt;

    /**
     * Builds the custom notification for the current song and
     * launches the Foreground Service.
     */
    @SuppressLint("NewApi")
    final void showNotification() {


        // These defaults stay in place when a lookup below throws IndexOutOfBoundsException and is
        // caught.
        long albumId = 0;
        String name = "", album = "";
        SharedPreferences notiPrefs = getSharedPreferences("noti", Context.MODE_PRIVATE);

        // Shuffle is read from preferences again rather than from the field. The key is the same,
        // so the two agree unless the preference changed in between.
        SharedPreferences prefers = getSharedPreferences("shuffle", 0);
        final boolean shuffleOn = prefers.getBoolean("shuffle", false);
        if (shuffleOn) {
            // An empty shuffle queue is rebuilt with the same seed, so the title shown matches the
            // order onStartCommand used.
            if (PlaybackState.shuffleQueue.size() == 0) {
                ArrayList<Song> s = MusicLibrary.getAllSongs(this);
                Collections.shuffle(s, new Random(shuffleSeed));
                PlaybackState.shuffleQueue = s;
            }
            name = PlaybackState.shuffleQueue.get(PlaybackState.position).getTitle();
            album = PlaybackState.shuffleQueue.get(PlaybackState.position).getAlbum();
            albumId = PlaybackState.shuffleQueue.get(PlaybackState.position).getAlbumId();
        } else if (source.equals("albumb")) {
            if (PlaybackState.albumSongs.size() == 0) {
                PlaybackState.albumSongs = MusicLibrary.getAlbumSongs(getApplicationContext(), notiPrefs.getString("name", ""), notiPrefs.getString("artname", ""));
            }
            try {
                name = PlaybackState.albumSongs.get(PlaybackState.position).getTitle();
                album = PlaybackState.albumSongs.get(PlaybackState.position).getAlbum();
                albumId = PlaybackState.albumSongs.get(PlaybackState.position).getAlbumId();
            } catch (IndexOutOfBoundsException ex) {

            }
        } else if (source.equals("artist")) {
            if (PlaybackState.artistSongs.size() == 0) {
                PlaybackState.artistSongs = MusicLibrary.getArtistSongs(getApplicationContext(), notiPrefs.getString("artname", ""));
            }
            try {
                name = PlaybackState.artistSongs.get(PlaybackState.position).getTitle();
                albumId = PlaybackState.artistSongs.get(PlaybackState.position).getAlbumId();
                album = PlaybackState.artistSongs.get(PlaybackState.position).getAlbum();

            } catch (IndexOutOfBoundsException ex) {
                // In the artist branch only, the album text is set to empty explicitly when the
                // position is out of range.
                album = "";
            }
        } else if (source.equals("genre")) {
            if (PlaybackState.genreSongs.size() == 0) {
                PlaybackState.genreSongs = MusicLibrary.getGenreSongs(getApplicationContext(), notiPrefs.getLong("genid", 0));
            }
            try {
                name = PlaybackState.genreSongs.get(PlaybackState.position).getTitle();
                album = PlaybackState.genreSongs.get(PlaybackState.position).getAlbum();
                albumId = PlaybackState.genreSongs.get(PlaybackState.position).getAlbumId();
            } catch (IndexOutOfBoundsException ex) {

            }
        } else if (source.equals("playlist")) {
            if (PlaybackState.playlistSongs.size() == 0) {
                PlaybackState.playlistSongs = MusicLibrary.getPlaylistSongs(this, notiPrefs.getLong("playid", 0));
            }
            try {
                name = PlaybackState.playlistSongs.get(PlaybackState.position).getTitle();
                album = PlaybackState.playlistSongs.get(PlaybackState.position).getAlbum();
                albumId = PlaybackState.playlistSongs.get(PlaybackState.position).getAlbumId();
            } catch (IndexOutOfBoundsException ex) {

            }
        } else if (source.equals("folder")) {
            // The folder song is looked up again only when no song is cached yet.
            if (PlaybackState.folderSong == null) {
                currentSong = MusicLibrary.getSongFromPath(PlaybackState.folderPaths.get(notiPrefs.getInt("position_folder", 0)), this);
                PlaybackState.folderSong = currentSong;
            }
            try {
                name = PlaybackState.folderSong.getTitle();
                album = PlaybackState.folderSong.getAlbum();
                albumId = PlaybackState.folderSong.getAlbumId();
            } catch (IndexOutOfBoundsException ex) {
            }
        } else if (source.equals("fav")) {
            // Favourites are loaded here only when the list is null. The album id always comes
            // from currentSong.
            if (PlaybackState.favoriteSongs == null) {
                PlaybackState.favoriteSongs = new FavoriteLoader(this).getFavorites();
                currentSong = PlaybackState.favoriteSongs.get(PlaybackState.position);
            }
            try {
                name = PlaybackState.favoriteSongs.get(PlaybackState.position).getTitle();
                album = PlaybackState.favoriteSongs.get(PlaybackState.position).getAlbum();
                albumId = currentSong.getAlbumId();
            } catch (IndexOutOfBoundsException ex) {
            }
        } else if (source.equals("intent")) {
            try {
                name = currentSong.getTitle();
                album = currentSong.getAlbum();
                albumId = currentSong.getAlbumId();
            } catch (IndexOutOfBoundsException ex) {
            }
        } else {
            if (PlaybackState.allSongs.size() == 0) {
                PlaybackState.allSongs = MusicLibrary.getAllSongs(getApplicationContext());
            }
            try {
                name = PlaybackState.allSongs.get(PlaybackState.position).getTitle();
                album = PlaybackState.allSongs.get(PlaybackState.position).getAlbum();
                albumId = PlaybackState.allSongs.get(PlaybackState.position).getAlbumId();
            } catch (IndexOutOfBoundsException exception) {
                // When the position is past the end, the first song is shown instead. If the list
                // is empty, this second lookup throws out of the method.
                name = PlaybackState.allSongs.get(0).getTitle();
                album = PlaybackState.allSongs.get(0).getAlbum();
                albumId = PlaybackState.allSongs.get(0).getAlbumId();
            }
        }

        // Two layouts are built, a small one and an expanded one. Both get the same click intents.
        smallViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification);
        bigViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.big_notification);


        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The builder supplies only the icon and title, and the custom views assigned below
        // replace the content.
        notification = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(name)
                .build();

        setClickIntents(smallViews);
        setClickIntents(bigViews);

        /**
         * Assigning the RemoteViews to the Foreground Service.
         */

        notification.contentView = smallViews;

        if (bigNotificationEnabled) {
            notification.bigContentView = bigViews;
        }

        // Loading the album art may fail; the notification is shown without it then.
        try {
            albumArt = MusicLibrary.loadAlbumArt(getApplicationContext(), albumId);
            notification.contentView.setImageViewBitmap(R.id.imageViewAlbumArt, albumArt);
            if (bigNotificationEnabled)
                notification.bigContentView.setImageViewBitmap(R.id.imageViewAlbumArt, albumArt);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Show either the play or the pause button depending on the playback state.
        if (PlaybackState.paused) {
            Log.d("ELLI","WORK");
            notification.contentView.setViewVisibility(R.id.btnPause, View.GONE);
            notification.contentView.setViewVisibility(R.id.btnPlay, View.VISIBLE);
            if (bigNotificationEnabled) {
                notification.bigContentView.setViewVisibility(R.id.btnPause, View.GONE);
                notification.bigContentView.setViewVisibility(R.id.btnPlay, View.VISIBLE);
            }
        } else {

            // The ongoing flag is set only while playing, so the notification is marked ongoing
            // only during playback.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            Log.d("ALLI", "WORK");
            notification.contentView.setViewVisibility(R.id.btnPause, View.VISIBLE);
            notification.contentView.setViewVisibility(R.id.btnPlay, View.GONE);
            if (bigNotificationEnabled) {
                notification.bigContentView.setViewVisibility(R.id.btnPause, View.VISIBLE);
                notification.bigContentView.setViewVisibility(R.id.btnPlay, View.GONE);
            }
        }


        /**
         * Eventually We set our SongName and AlbumName and
         * and start the Foreground Service
         */
        notification.contentView.setTextViewText(R.id.textSongName, name);
        notification.contentView.setTextViewText(R.id.textAlbumName, album);
        if (bigNotificationEnabled) {
            notification.bigContentView.setTextViewText(R.id.textSongName, name);
            notification.bigContentView.setTextViewText(R.id.textAlbumName, album);
        }
        // The service always enters the foreground first. When paused, stopForeground(false) drops
        // foreground status but leaves the notification visible.
        startForeground(notificationId, notification);
        if (PlaybackState.paused) {
            stopForeground(false);
        }
    }

    /**
     * A Method which will handle setOnClickListeners for our RemoteViews
     * inside notifications
     */
    public void setClickIntents(RemoteViews views) {
        // Each button gets its own broadcast action. The actions differ, so the PendingIntents do
        // not match one another even though they share request code 0.
        Intent i = new Intent("in.steplabs.gestureplayer.previous");
        Intent i1 = new Intent("in.steplabs.gestureplayer.delete");
        Intent i2 = new Intent("in.steplabs.gestureplayer.pause");
        Intent i3 = new Intent("in.steplabs.gestureplayer.next");
        Intent i4 = new Intent("in.steplabs.gestureplayer.play");
        Intent i5 = new Intent("in.steplabs.gestureplayer.open");
        Intent i6 = new Intent("in.steplabs.gestureplayer.gesture");


        // FLAG_UPDATE_CURRENT means the second call, made for the other layout, reuses the same
        // PendingIntents instead of creating duplicates.
        views.setOnClickPendingIntent(R.id.btnPrevious, PendingIntent.getBroadcast(getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btnDelete, PendingIntent.getBroadcast(getApplicationContext(), 0, i1, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btnPause, PendingIntent.getBroadcast(getApplicationContext(), 0, i2, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btnNext, PendingIntent.getBroadcast(getApplicationContext(), 0, i3, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btnPlay, PendingIntent.getBroadcast(getApplicationContext(), 0, i4, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.gf, PendingIntent.getBroadcast(getApplicationContext(), 0, i5, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btnGesture, PendingIntent.getBroadcast(getApplicationContext(), 0, i6, PendingIntent.FLAG_UPDATE_CURRENT));

    }

    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    private static Timer timer;
    /**
     * Null until registerRemoteControl succeeds. playSong and updateMetadata skip their remote
     * control work while it is null.
     */
    RemoteControlClient remoteControlClient;
    Bitmap artwork;

    /**
     * When the task is removed while playback is paused, the service is
     * kept paused; it is not started again, since its start command plays.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // While playing, nothing happens here, so playback goes on after the task is removed.
        if (PlaybackState.paused) {
            PlaybackController.pause(this);
        }
    }

    /** Releases the equalizer, virtualizer and bass boost that exist. */
    private void releaseEffects() {
        // Handles any mix of created and null effects. It is used both in onCreate's fallback and
        // in onDestroy.
        for (AudioEffect effect : new AudioEffect[]{equalizer, virtualizer, bassBoost})
            if (effect != null)
                effect.release();
    }

    /**
     * Releases the receiver and the effects and saves the playing queue
     * and the current position.
     */
    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, for example when no start command ran. The catch then also skips the
            // releases that follow in this block.
            unregisterReceiver(headsetReceiver);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mediaSession != null) {
                mediaSession.setActive(false);
            }
            releaseEffects();
            timer.cancel();
            audioManager.abandonAudioFocus(this);
        } catch (IllegalArgumentException e) {

        }

        try {

            //1. stop vistualizer
            PlayerFragment.stopVisualizer();
        } catch (Exception e) {
        }


        try {
            final Gson gson = new Gson();

            final StringListTypeToken token = new StringListTypeToken(this);
            token.getType();

            // Saves the folder path list under "folders" when the source is folder, and
            // PlaybackState.queue under "queue" otherwise. Gson writes each list as JSON using the
            // raw ArrayList type.
            SharedPreferences queuePrefs = getSharedPreferences("playing_queue", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = queuePrefs.edit();
            // Calling equals on the literal stays valid when source is null, as it is during
            // shuffle, so the queue is saved then.
            if ("folder".equals(source)) {
                edit.putString("folders", gson.toJson(PlaybackState.folderQueue, ArrayList.class));


            } else {

                edit.putString("queue", gson.toJson(PlaybackState.queue, ArrayList.class));
            }
            edit.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saves the current position under "sno" and sets "duration" to 1 in "noti".
        SharedPreferences notiPrefs = getSharedPreferences("noti", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = notiPrefs.edit();
        edit.putInt("sno", PlaybackState.position);
        edit.putInt("duration", 1);
        edit.commit();

        SharedPreferences endPrefs = getSharedPreferences("end", Context.MODE_PRIVATE);
        // "end" is a one-shot flag and is cleared first. In that case the player is only paused
        // and the notification is removed, while the player itself is kept.
        if (endPrefs.getBoolean("end", false)) {
            Log.d("mini", "mint");
            edit = endPrefs.edit();
            edit.putBoolean("end", false);
            edit.commit();

            PlaybackController.pause(this);
            stopForeground(true);

        } else {
            // Otherwise the shared player is stopped and released and the static reference is
            // cleared, so afterwards getProgress returns zeros and getMediaPlayer returns null.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            super.onDestroy();

        }
    }

    /**
     * This Method is referenced from the onStartCommand
     * Which will be obviously called when the song begins
     * which will actually read the path of the song and send to the setDataSource method
     * of MediaPlayer and then call the start methods of
     * MediaPlayer
     */
    @SuppressLint("NewApi")
    final void playSong(final String songPath, Song song) {

        // A non-IO exception from either branch drops to the outer catch, which runs the local
        // play sequence once more. Exceptions other than IOException from that retry propagate to
        // the caller.
        try {
            // With the Chromecast unlocked and a cast session running, the song goes to the remote
            // side as JSON in a broadcast ("ii" 100), and the local player is not touched.
            if (PlaybackState.chromecastUnlocked && PlaybackState.isCasting) {
                Gson gson = new Gson();

                final String songJson = gson.toJson(song, Song.class);

                // Runs whether or not the media session setting is on. updateMetadata does nothing
                // when no client exists.
                updateMetadata(song);

                Intent positionIntent = new Intent();
                positionIntent.setAction("com.elrivel.musicplayers.gestureplayer.UPDATE_POSITION");
                Bundle extras = new Bundle();
                extras.putInt("ii", 100);
                extras.putString("media", songJson);
                positionIntent.putExtras(extras);
                sendBroadcast(positionIntent);
            } else {
                try {

                    if (mediaSessionEnabled && remoteControlClient != null) {
                        updateMetadata(song);
                        remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                    }

                    // reset clears the previous song so a new data source can be set. prepare is
                    // synchronous and blocks the calling thread until the file is ready.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(songPath);
                    mediaPlayer.prepare();
                    SharedPreferences notiPrefs = getSharedPreferences("noti", Context.MODE_PRIVATE);
                    // The offset saved under "seek" in "noti" applies to every song started here.
                    // With no saved value, playback starts at 0 ms.
                    mediaPlayer.seekTo(notiPrefs.getInt("seek", 0));
                    mediaPlayer.start();

                } catch (IOException e) {
                    // After the toast, the player is left without a prepared source, and the
                    // notification is still built by the caller.
                    Toast.makeText(this, "This song can't be played", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // The retry follows the local path whatever the casting flags say.
            try {

                if (mediaSessionEnabled && remoteControlClient != null) {
                    updateMetadata(song);
                    remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                }

                mediaPlayer.reset();
                mediaPlayer.setDataSource(songPath);
                mediaPlayer.prepare();
                SharedPreferences notiPrefs = getSharedPreferences("noti", Context.MODE_PRIVATE);
                mediaPlayer.seekTo(notiPrefs.getInt("seek", 0));
                mediaPlayer.start();

            } catch (IOException exc) {
                Toast.makeText(this, "This song can't be played", Toast.LENGTH_LONG).show();
                exc.printStackTrace();
            }
        }
    }

    /**
     * Registers a RemoteControlClient for the media buttons and the lock screen controls.
     */
    @SuppressLint("NewApi")
    private void registerRemoteControl() {
        // The receiver component is rebuilt on every call, even when a client already exists.
        mediaButtonReceiver = new ComponentName(getApplicationContext(), new NotificationBroadcast().getReceiverClass());
        try {
            // The client is created once per service instance; later calls find it and do nothing.
            // Errors are swallowed and leave the client null, so the metadata and playback state
            // are then not sent.
            if (remoteControlClient == null) {
                // Media button events go to this receiver, and the client's PendingIntent targets
                // it with ACTION_MEDIA_BUTTON, so lock screen controls reach the same broadcast
                // receiver.
                audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
                Intent ii = new Intent(Intent.ACTION_MEDIA_BUTTON);
                ii.setComponent(mediaButtonReceiver);
                PendingIntent p = PendingIntent.getBroadcast(this, 0, ii, 0);
                remoteControlClient = new RemoteControlClient(p);
                audioManager.registerRemoteControlClient(remoteControlClient);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Puts the song's album, artist, title and artwork on the RemoteControlClient.
     */
    @SuppressLint("NewApi")
    private void updateMetadata(Song s) {
        if (remoteControlClient != null) {
            // editMetadata(true) starts from empty values, so no field from the previous song is
            // left behind. apply publishes all fields at once.
            RemoteControlClient.MetadataEditor ed = remoteControlClient.editMetadata(true);
            ed.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, s.getAlbum());
            ed.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, s.getArtist());
            ed.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, s.getTitle());
            artwork = MusicLibrary.loadAlbumArt(getApplicationContext(), s.getAlbumId());
            // When no album art is found, the bundled blurback drawable is used, so the artwork
            // slot is never left empty.
            if (artwork == null) {
                artwork = BitmapFactory.decodeResource(getResources(), R.drawable.blurback);
            }
            ed.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, artwork);
            ed.apply();
            // Each metadata update also requests focus again, so a song change announced through
            // the client takes focus back from other players.
            audioManager.requestAudioFocus(this,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

}
